/*
 * Opens the VIP offer dialog on every scroll state change while the fragment's hideView flag is
 * set, so each start or stop of a scroll can open it again.
 */
package likes.event

import androidx.recyclerview.widget.RecyclerView
import com.obvovik.app.feature.moment.fragment.LikesFragment
import com.obvovik.app.feature.myprivilege.dialog.AmoPrivilegeOpenVipDialog
import preference.PreferenceKeys

class LikesScrollListener(val fragment: LikesFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (fragment.hideView) {
            AmoPrivilegeOpenVipDialog.show(PreferenceKeys.PayWay.GOLD, "wholikesmePage")
        }
    }
}
