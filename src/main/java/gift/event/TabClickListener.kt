package gift.event

import android.view.View
import com.obvovik.app.feature.gift.LantaRenGiftDialog

/** Tab title click of LantaRenGiftDialog: turns the dialog's pager to the tab at [position]. */
class TabClickListener(
    private val dialog: LantaRenGiftDialog,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.showPage(position)
    }
}
