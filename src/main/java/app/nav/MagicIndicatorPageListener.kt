/*
 * Forwards each of the three ViewPager2 page callbacks to a MagicIndicator unchanged, so the
 * indicator follows the pager. It only receives events after being registered through
 * registerOnPageChangeCallback.
 */
package app.nav

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

class MagicIndicatorPageListener(val indicator: MagicIndicator): ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        indicator.a(state)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.c(position)
    }

}
