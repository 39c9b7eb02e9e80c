// Stand-in for the support library's view pager: shows the current page of a FragmentStateAdapter, changed by setCurrentItemInternal(...).
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    /** Page-change callbacks, told of each newly selected page. */
    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** The callbacks of a pager, in a list. */
    public static final class Callbacks {
        public final List<OnPageChangeCallback> callbacks = new ArrayList<>();

        void pageSelected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPageSelected(position);
            }
        }
    }

    /** User input enabled. */
    public boolean userInputEnabled = true;
    public final Callbacks externalPageChangeCallbacks = new Callbacks();
    private final RecyclerView pages;
    private FragmentStateAdapter adapter;
    private int current;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner list holds only the current page.
        pages = new RecyclerView(context, null) {
            @Override
            public void populate() {
                removeAllViews();
                int count = adapter == null ? 0 : adapter.getItemCount();
                if (count > 0) {
                    current = Math.max(0, Math.min(current, count - 1));
                    addView(bind(current), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                }
                requestLayout();
            }
        };
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(FragmentStateAdapter newAdapter) {
        adapter = newAdapter;
        pages.setAdapter(newAdapter);
    }

    public FragmentStateAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /** Sets the current page, kept within the adapter's pages, and tells the callbacks. */
    public void setCurrentItemInternal(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == current) {
            return;
        }
        // smoothScroll is ignored and only onPageSelected is sent, but the library also reports
        // scroll progress.
        current = item;
        pages.populate();
        externalPageChangeCallbacks.pageSelected(item);
    }
}
