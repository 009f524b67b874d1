/*
 * Passes each ViewPager page selection to the fragment's adapter. It does nothing when the adapter
 * is null and ignores scroll-state changes.
 */
package app.gift.ui

import androidx.viewpager.widget.ViewPager
import com.obvovik.app.feature.gift.fragment.AbstractGiftFragment

class GiftPageChangeListener(private val fragment: AbstractGiftFragment<Any>) :
    ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        fragment.adapter?.select(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
