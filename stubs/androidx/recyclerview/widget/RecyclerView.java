// Stand-in for the support library's list view: one created and bound row per adapter item, stacked vertically, scrolled by dragging.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import w0.f1_2;
import w0.g0_2;
import w0.y0_2;

public class RecyclerView extends ViewGroup {
    public LinearLayoutManager layoutManager;
    public g0_2 adapter;
    private final y0_2 observer = new y0_2(0, this);
    private final int touchSlop;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    public void setAdapter(g0_2 newAdapter) {
        if (adapter != null) {
            adapter.a.unregisterObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.a.registerObserver(observer);
        }
        populate();
    }

    /** Rebuilds the rows from the adapter; runs on setAdapter and on every data change. */
    public void populate() {
        removeAllViews();
        if (adapter != null) {
            for (int i = 0, n = adapter.a(); i < n; i++) {
                addView(bind(i));
            }
        }
        requestLayout();
    }

    /** Creates a holder through the adapter, binds it to the position and returns its view. */
    protected View bind(int position) {
        f1_2 holder = adapter.e(this);
        adapter.d(holder, position);
        return holder.a;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int padV = getPaddingTop() + getPaddingBottom();
        int padH = getPaddingLeft() + getPaddingRight();
        boolean exact = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY;
        int height = padV;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthSpec, padH + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeight;
            if (lp.height >= 0) {
                childHeight = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.MATCH_PARENT && exact) {
                int size = MeasureSpec.getSize(heightSpec) - padV - lp.topMargin - lp.bottomMargin;
                childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, size), MeasureSpec.EXACTLY);
            } else {
                // Rows take their full height; what does not fit is reached by scrolling.
                childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidth, childHeight);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        setMeasuredDimension(resolveSize(width + padH, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int x = getPaddingLeft() + lp.leftMargin;
            y += lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            y += child.getMeasuredHeight() + lp.bottomMargin;
        }
        contentHeight = y + getPaddingBottom();
        scrollTo(0, Math.min(getScrollY(), scrollRange()));
    }

    private int scrollRange() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && scrollRange() > 0 && Math.abs(event.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastY = event.getY();
                }
                break;
            default:
                dragging = false;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int y = getScrollY() + (int) (lastY - event.getY());
            scrollTo(0, Math.max(0, Math.min(y, scrollRange())));
        } else if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dragging = false;
        }
        lastY = event.getY();
        return true;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new MarginLayoutParams(params);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }
}
