package app.chat.holder2

import com.obvovik.amo.R
import com.obvovik.app.feature.chat.viewholder.ChatMessageRichViewHolder
import message.LantaRenShareMessage

/**
 * Received voice-room share card; it differs from SendLantaRenShareHolder only in its layout.
 */
class ReceiveLantaRenShareHolder : ChatMessageRichViewHolder<LantaRenShareMessage>() {

    override fun getLayoutId() = R.layout.item_chat_receive_voice_room_share
}
