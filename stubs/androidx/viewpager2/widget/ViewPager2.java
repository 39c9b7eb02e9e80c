// Stand-in for the support library's view pager: shows the current page of a d_2 adapter, changed by b(...).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.d_2;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    /** Page-change callbacks, told of each newly selected page. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** The callbacks of a pager; b is their list. */
    public static final class Callbacks {
        public final List<OnPageChangeCallback> b = new ArrayList<>();

        void pageSelected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(b)) {
                callback.onPageSelected(position);
            }
        }
    }

    /** User input enabled. */
    public boolean t = true;
    public final Callbacks e = new Callbacks();
    private final RecyclerView pages;
    private d_2 adapter;
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner list holds only the current page.
        pages = new RecyclerView(context, null) {
            @Override
            public void populate() {
                removeAllViews();
                int count = adapter == null ? 0 : adapter.a();
                if (count > 0) {
                    current = Math.max(0, Math.min(current, count - 1));
                    addView(bind(current), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                requestLayout();
            }
        };
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(d_2 newAdapter) {
        adapter = newAdapter;
        pages.setAdapter(newAdapter);
    }

    public d_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Sets the current page, kept within the adapter's pages, and tells the callbacks. */
    public void b(int item, boolean smoothScroll) {
        if (adapter == null || adapter.a() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        if (item == current) {
            return;
        }
        current = item;
        pages.populate();
        e.pageSelected(item);
    }
}
