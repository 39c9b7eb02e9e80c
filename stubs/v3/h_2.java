// Stand-in for the material library's tab-layout page-change callback (R8 name h_2): selects the tab of the pager's new page.
package v3;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class h_2 extends ViewPager2.OnPageChangeCallback {
    public final TabLayout tabLayout;

    public h_2(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        tabLayout.selectTab(position);
    }
}
