/*
 * Sent-side rich holder for LantaRenShareMessage; everything comes from ChatMessageRichViewHolder
 * except the layout chosen here.
 */
package app.chat.holder2

import com.obvovik.amo.R
import com.obvovik.app.feature.chat.viewholder.ChatMessageRichViewHolder
import message.LantaRenShareMessage

class SendLantaRenShareHolder : ChatMessageRichViewHolder<LantaRenShareMessage>() {

    override fun getLayoutId() = R.layout.item_chat_send_voice_room_share
}
