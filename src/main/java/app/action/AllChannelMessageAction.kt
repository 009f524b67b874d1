/*
 * Turns a broadcast push into an all-channel message item and enqueues it for display. It first
 * filters by the user's config, then drops items whose countdown has already expired.
 */
package app.action

import app.push2.ServerPushBaseEvent
import com.srain.cube.request.JsonData
import com.obvovik.app.event.chat.AllChannelMessageEnqueueEvent
import com.obvovik.app.feature.chat.model.boardcast.AllChannelMessageItem
import com.obvovik.app.feature.user.model.UserExtra

class AllChannelMessageAction(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        val userExtra = UserExtra.instance.config
        // When allShow is false and a user config exists, every key in visibleCondition must equal
        // the user's value for that key. One mismatch returns at once, before the item is built or
        // setComplete is called.
        if (!allShow && userExtra != null) {
            for (key in visibleCondition.keys()) {
                if (visibleCondition[key] != userExtra[key]) {
                    return
                }
            }
        }
        val allChannelMessageItem = AllChannelMessageItem(jsonData)
        // Only unexpired items reach the enqueue event. Either way the push is marked complete.
        if (!allChannelMessageItem.createCountDown.isExpiredByServers()) {
            AllChannelMessageEnqueueEvent(allChannelMessageItem).post()
        }
        setComplete()
    }
}
