// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served): ViewPagerHelper.
// bind() forwards an androidx ViewPager's page callbacks to a MagicIndicator.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.c(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.a(state);
            }
        });
        // Start in step with the pager's current page.
        magicIndicator.c(viewPager.getCurrentItem());
    }
}
