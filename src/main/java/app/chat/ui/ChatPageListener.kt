package app.chat.ui

import androidx.viewpager.widget.ViewPager
import adapter.GiftFragmentAdapter

class ChatPageListener(private val pager: GiftFragmentAdapter) : ViewPager.SimpleOnPageChangeListener() {
    /**
     * Passes each selected position to the adapter's setSelectedPosition.
     */
    override fun onPageSelected(position: Int) {
        pager.setSelectedPosition(position)
    }
}
