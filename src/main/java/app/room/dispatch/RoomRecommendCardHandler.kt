/*
 * Shows a recommendation card dialog on the main thread for each RoomRecommendCardEvent, passing
 * the room id, the card and the page source "party_hall" as arguments. The UserConfigUpdateEvent
 * subscriber does nothing.
 */
package app.room.dispatch

import android.os.Bundle
import appengine.BackendFactory
import com.obvovik.app.event.user.UserConfigUpdateEvent
import com.obvovik.app.feature.lantaren.dialog.RoomRecommendCardDialog
import com.obvovik.app.feature.lantaren.entity.RoomRecommendCardEvent
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RoomRecommendCardHandler : SimpleEventHandler() {

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UserConfigUpdateEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RoomRecommendCardEvent) {
        val roomId = event.data.roomId
        val card = event.data.cardMessage
        // An event missing either the room id or the card message is dropped without any dialog.
        if (roomId != null && card != null) {
            val cardDialog = RoomRecommendCardDialog().apply {
                arguments = Bundle().apply {
                    putString("key_room_id",roomId)
                    putString("key_page_from", "party_hall")
                    putSerializable("card", card)
                }
            }
            // If BackendFactory has no fragment, the dialog is built but never shown, and the
            // counter stays as it was.
            BackendFactory.getInstance().fragment?.let {
                cardDialog.show(
                    it.supportFragmentManager,
                    RoomRecommendCardDialog::class.java.simpleName + "_" + RoomRecommendCardDialog.showCount,
                )
                // The shared counter gives each shown dialog a distinct tag: the first is
                // RoomRecommendCardDialog_0, the next RoomRecommendCardDialog_1.
                RoomRecommendCardDialog.showCount++
            }
        }
    }
}
