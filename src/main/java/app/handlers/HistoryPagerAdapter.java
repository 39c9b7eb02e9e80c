/*
 * Supplies the pages of the history dialog's ViewPager2, creating a new tab fragment whenever the
 * pager asks for a position.
 */
package app.handlers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class HistoryPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Two pages, matching the two tabs the mediator labels. Any position other than 0 becomes
        // a history tab.
        return 2;
    }

    /**
     * Page 0 is the favorites tab and page 1 the history tab.
     */
    @Override
    public final Fragment createFragment(int position) {
        return position == 0 ? new HistoryDialog.FavoritesTab() : new HistoryDialog.HistoryTab();
    }

    protected HistoryPagerAdapter(FragmentManager fm, Lifecycle lc) {
        super(fm, lc);
    }
}
