package pager;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps a tab indicator in step with a ViewPager2.
 */
public final class ViewPager2Delegate {
    private ViewPager2Delegate() {
    }

    /**
     * Forwards the pager's scroll, selection and scroll-state changes to the indicator and selects
     * the pager's current page. Does nothing when either is null.
     */
    public static void bind(final MagicIndicator indicator, ViewPager2 viewPager) {
        if (indicator == null || viewPager == null) {
            return;
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.c(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.a(state);
            }
        });
        indicator.c(viewPager.getCurrentItem());
    }
}
