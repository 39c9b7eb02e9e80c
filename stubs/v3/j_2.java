// Stand-in for the material library's tab-layout mediator (R8 name j_2): one tab per page of the pager's adapter, labelled by a strategy.
package v3;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import w0.g0_2;

public final class j_2 {
    /** Labels the tab of each page. */
    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabConfigurationStrategy strategy;
    /** The pager's adapter, set on attach. */
    public g0_2 d;
    /** Attached. */
    public boolean e;

    public j_2(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** Rebuilds the tabs from the adapter and selects the pager's current page. */
    public void a() {
        tabLayout.removeAllTabs();
        if (d == null) {
            return;
        }
        int count = d.a();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (count > 0) {
            tabLayout.selectTab(Math.min(viewPager.getCurrentItem(), count - 1));
        }
    }
}
