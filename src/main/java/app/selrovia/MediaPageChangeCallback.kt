/*
 * Triggers lazy loading of each ViewPager2 page in SelroViaActivity when it becomes selected; the
 * scroll callbacks do nothing.
 */
package app.selrovia

import androidx.viewpager2.widget.ViewPager2
import app.fragment.LazyLoadFragment
import com.obvovik.app.feature.selrovia.activity.SelroViaActivity

class MediaPageChangeCallback(
    val activity: SelroViaActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {

        // Out-of-range positions are skipped; each page must be a LazyLoadFragment, or the cast
        // throws.
        if (!activity.pages.isEmpty() && position < activity.pages.size) {
            (activity.pages[position] as LazyLoadFragment).doOnViewCreated()
        }
    }

    override fun onPageScrollStateChanged(position: Int) {
    }
}
