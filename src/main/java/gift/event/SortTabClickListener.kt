package gift.event

import android.view.View
import app.nav.TabAdapterSingletons
import com.obvovik.app.feature.gift.LantaRenGiftDialog
import com.obvovik.app.widget.tablayout.SortPagerTitleView

/**
 * Click on the sort tab of LantaRenGiftDialog. The first tap opens the tab; a tap on the tab
 * already shown steps its order (none, up, down) and re-sorts its gifts by price.
 */
class SortTabClickListener(
    private val dialog: LantaRenGiftDialog,
    private val position: Int,
    private val titleView: SortPagerTitleView,
    private val tabs: List<LantaRenGiftDialog.TabItem>,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (dialog.currentPosition != position) {
            dialog.showPage(position)
            return
        }
        if (tabs.getOrNull(position)?.type != TabAdapterSingletons.AlternateSingleton) {
            return
        }
        titleView.toggleSort(true)
        dialog.sortGifts(position, titleView.getCurSortType())
    }
}
