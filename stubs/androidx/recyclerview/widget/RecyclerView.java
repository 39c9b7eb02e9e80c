// Stand-in for the support library's list view: one created and bound row per adapter item, stacked vertically, scrolled by dragging.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    /** The list's adapter: getItemCount() counts, onCreateViewHolder() creates a holder, onBindViewHolder() binds it; observable notifies observers. */
    public abstract static class Adapter {
        public final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);
    }

    /** A row's holder: itemView holds the row's view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View view) {
            if (view == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = view;
        }
    }

    /** The adapter's data observable: notifyChanged() tells every registered observer the data changed. */
    public static final class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            ArrayList<AdapterDataObserver> copy;
            synchronized (mObservers) {
                copy = new ArrayList<>(mObservers);
            }
            for (int i = copy.size() - 1; i >= 0; i--) {
                copy.get(i).onChanged();
            }
        }
    }

    /** An adapter data observer: on a change, kind 0 rebuilds a list's rows, kind 2 a tab mediator's tabs. */
    public static final class AdapterDataObserver {
        public final int kind;
        public final Object target;

        public AdapterDataObserver(int kind, Object target) {
            this.kind = kind;
            this.target = target;
        }

        /** The adapter's data changed. */
        public void onChanged() {
            switch (kind) {
                case 2:
                    ((TabLayoutMediator) target).populateTabsFromPagerAdapter();
                    break;
                default:
                    ((RecyclerView) target).populate();
            }
        }
    }

    public LinearLayoutManager layoutManager;
    public Adapter adapter;
    private final AdapterDataObserver observer = new AdapterDataObserver(0, this);
    private final int touchSlop;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The layout manager is only stored. Measuring and layout below stack the rows vertically
     * whether or not one is set, while the real list skips layout when it has none.
     */
    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observable.unregisterObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observable.registerObserver(observer);
        }
        populate();
    }

    /** Rebuilds the rows from the adapter; runs on setAdapter and on every data change. */
    public void populate() {
        removeAllViews();
        if (adapter != null) {
            // Every item gets its own holder, created and bound at once, with no recycling and no
            // view types. The real list creates and binds only the rows on screen and reuses their
            // holders.
            for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
                addView(bind(i));
            }
        }
        requestLayout();
    }

    /** Creates a holder through the adapter, binds it to the position and returns its view. */
    protected View bind(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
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
            // Scrolling moves this view's own offset through View.scrollTo, clamped to the
            // content, and there is no fling. The real list ignores scrollTo, scrolls by moving
            // its rows, and flings on release.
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
        // Rows get plain margin params here, with no layout manager needed. The real list asks its
        // layout manager for them and throws when none is set.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }
}
