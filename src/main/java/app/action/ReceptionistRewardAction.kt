/*
 * Wraps the push JSON in a ReceptionistReward, shows the receptionist reward dialog with it, and
 * completes the push.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.alvorix.dialog.ReceptionistRewardDialog
import com.obvovik.app.feature.alvorix.entity.ReceptionistReward

class ReceptionistRewardAction(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        ReceptionistRewardDialog.show(ReceptionistReward(jsonData))
        setComplete()
    }
}
