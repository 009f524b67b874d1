/*
 * Asks RoomService whether the user may join a room, then inside runMain either opens RoomActivity
 * or reports the refusal. When permitted, the launch is wrapped in a callback handed to
 * AudioStateManager.fromSomewhere2WelvoTix with the event's channelId. So RoomActivity starts only
 * when that callback runs. When refused, the event's toast text goes to onError and is shown as a
 * toast.
 */
package com.obvovik.app.feature.lantaren.activity

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.obvovik.app.feature.lantaren.entity.GetInRoomCheckEvent
import com.obvovik.app.feature.lantaren.service.RoomService
import com.obvovik.app.util.extension.runMain
import com.obvovik.lib_av.AudioStateManager
import app.util3.AppUtils

suspend fun checkAndEnterRoom(
    roomId: String,
    from: String,
    onError: ((String) -> Unit)?,
    context: FragmentActivity,
    successJumpCall: (() -> Unit)?
) {
    // The check suspends on the caller's coroutine; only the UI work that follows is placed inside
    // runMain.
    val event: GetInRoomCheckEvent = RoomService.checkJoinRoom(roomId, from)

    runMain {
        if (event.permitted) {
            AudioStateManager
                .fromSomewhere2WelvoTix(
                    event.channelId,
                    {
                        // RoomActivity reads the room id, token, chatroom id, channel ids and
                        // entry source back under these exact extra keys.
                        val intent = Intent(context, RoomActivity::class.java)
                        intent.putExtra("key_room_id", roomId)
                        intent.putExtra("key_room_token", event.agoraToken)
                        intent.putExtra("key_chatroom_id", event.chatroomId)
                        intent.putExtra("key_room_channel_Id", event.channelId)
                        intent.putExtra("key_rtc_channel", event.rtcChannel)
                        intent.putExtra("from", from)
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                        // Runs only after startActivity, inside the callback handed to
                        // fromSomewhere2WelvoTix.
                        successJumpCall?.invoke()
                    }
                )

        } else {
            // onError runs before the toast, and both receive the same event.toast text.
            onError?.invoke(event.toast)
            AppUtils.showToast(event.toast)
        }
    }
}
