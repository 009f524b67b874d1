/*
 * Forwards each ViewPager page selection to the gift adapter, so its selected position follows the
 * page on screen.
 */
package app.room.dispatch

import androidx.viewpager.widget.ViewPager
import adapter.GiftFragmentAdapter

class PageSelectListener(private val pageHost: GiftFragmentAdapter) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        pageHost.setSelectedPosition(position)
    }
}
