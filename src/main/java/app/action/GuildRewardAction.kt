/*
 * Shows a guild reward dialog built from the push's amount and text strings, then completes the
 * push.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.alvorix.dialog.GuildRewardDialog

class GuildRewardAction(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        val amount = jsonData.optString("amount")
        val text = jsonData.optString("text")
        // The dialog takes text first and amount second. Missing keys come through as whatever
        // optString returns.
        GuildRewardDialog.show(text, amount)
        setComplete()
    }
}
