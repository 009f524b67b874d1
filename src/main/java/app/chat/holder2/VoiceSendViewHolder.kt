/*
 * Shows a sent voice message in a play view with its duration text. The first time a message is
 * bound with messageType 1, it also logs a send_message analytics event for it. A set shared by
 * all instances through the companion object remembers which messages have been logged.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.handler.ChatClickHandler
import com.obvovik.app.view.text.ChatVoicePlayView
import message.MediaMessage
import app.chat.holder.BaseChatSendStatusHolder
import ui.ViewUtils
import ext.putParam
import ext.trackEvent as sendEvent
import java.util.Collections
import java.util.WeakHashMap

class VoiceSendViewHolder : BaseChatSendStatusHolder<MediaMessage>() {

    private var voicePlayView: ChatVoicePlayView? = null

    private companion object {
        /**
         * The set is backed by a WeakHashMap, so entries match by equals and hashCode and drop out
         * once nothing else holds the message. A message bound again after its entry is gone can
         * be logged again. The set is shared by every VoiceSendViewHolder.
         */
        private val loggedSends: MutableSet<MediaMessage> =
            Collections.newSetFromMap(WeakHashMap<MediaMessage, Boolean>())
    }

    override val layoutResId: Int
        get() = R.layout.item_chat_send_audio

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return super.createView(layoutInflater, parent).apply {
            voicePlayView = findViewById(R.id.chatVoicePlayView)
        }
    }

    override fun showData(adapterPosition: Int, itemData: MediaMessage) {
        bindStatus(adapterPosition, itemData)

        voicePlayView?.apply {
            setOnClickListener(ChatClickHandler.VOICE_CLICK)
            ViewUtils.bindItemData(this, itemData)
        }

        // 时长
        voicePlayView?.durationText = itemData.fileSize

        // 发送语音消息打点
        if (itemData.messageType == 1 && loggedSends.add(itemData)) {
            // Logged once per message that is still sending (messageType 1), so
            // rebinding the same row does not log again.
            val event = sendEvent("send_message")
            // The parameter is set before send so that it goes out with this event.
            event.putParam("message_type", "voice")
            event.send()
        }
    }
}
