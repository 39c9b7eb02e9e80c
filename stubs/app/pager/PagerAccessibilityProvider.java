// Stand-in for the support library's pager accessibility provider: the pager it serves.
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public class PagerAccessibilityProvider {
    public ViewPager2 viewPager;
}
