package gm

import android.view.View
import com.obvovik.app.feature.voicecall.data.VoiceCallData
import com.obvovik.app.router.Router
import km.VoiceChatData

/**
 * Voice calls started from a chat's call record.
 */
object VoiceCallManager {

    /** A call record (VoiceChatData bound to the view): calls the chat's other user again. */
    @JvmField
    val clickHandler = View.OnClickListener { v ->
        val item = v.tag as? VoiceChatData ?: return@OnClickListener
        VoiceCallData.getCallParams("chat", item.chatInfo?.toUserId) { params ->
            params?.let { Router.getInstance().startCall(v.context, it, "chat", true) }
        }
    }
}
