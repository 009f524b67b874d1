package gift.event

import androidx.viewpager.widget.ViewPager
import com.obvovik.app.feature.gift.ChatGiftWithBackpackDialog

/**
 * Opens the gift dialog on its first page: the "showIndex" argument, else the dialog's initial
 * index. The adapter is told too, since selecting the page already shown fires no page-selected
 * callback.
 */
class FragmentAdapterHelper(
    private val viewPager: ViewPager,
    private val dialog: ChatGiftWithBackpackDialog,
) : Runnable {
    override fun run() {
        val index = dialog.mShowIndex ?: ChatGiftWithBackpackDialog.INITIAL_INDEX
        viewPager.currentItem = index
        dialog.fragmentAdapter.setSelectedPosition(index)
    }
}
