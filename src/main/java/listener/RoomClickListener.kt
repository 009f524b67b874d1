package listener

import android.view.View
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import com.obvovik.app.feature.lantaren.activity.RoomActivity

/** A tap on the room's chat input field while the emoji panel is open switches back to the keyboard. */
class RoomClickListener(private val activity: RoomActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val panel = activity.mBinding.inputPanel
        if (panel.visibility == View.VISIBLE) {
            KPSwitchConflictUtil.showKeyboard(panel, v)
        }
    }
}
