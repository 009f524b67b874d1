package app.chat.ui

import androidx.viewpager.widget.ViewPager
import giftpanel.GiftFragmentAdapter

class ChatPageListener(private val pager: GiftFragmentAdapter) : ViewPager.SimpleOnPageChangeListener() {
    /**
     * Passes each selected position to the adapter's selectPage.
     */
    override fun b(position: Int) {
        pager.selectPage(position)
    }
}
