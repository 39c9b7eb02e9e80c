/*
 * Gives the favourites and history tabs their titles from string resources, by page position.
 */
package app.handlers;

import android.content.Context;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.valrolio.metricmagic.R;

/**
 * Labels the history dialog's tabs: page 0 is favorites, page 1 is history.
 */
public final class HistoryTabLabels implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Context context = tab.view.getContext();
        // A position other than 0 or 1 leaves that tab's text as it was.
        if (position == 0) {
            tab.setText(context.getString(R.string.tab_favorites));
        } else if (position == 1) {
            tab.setText(context.getString(R.string.tab_history));
        }
    }
}
