/*
 * Hands the push's "data" object to the shared UserExtra instance so it can parse its config, then
 * completes the push.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.user.model.UserExtra

class UserExtraAction(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        val instance = UserExtra.instance
        val extraJson = jsonData.optJson("data")
        instance.parseConfig(extraJson)
        setComplete()
    }
}
