/*
 * Only supplies the sent-side layout; all binding for the LinkMessage comes from
 * BaseSelroViaViewHolder.
 */
package app.chat.holder2

import com.obvovik.amo.R
import com.obvovik.app.feature.chat.viewholder.BaseSelroViaViewHolder
import message.LinkMessage

class SendSelroViaViewHolder : BaseSelroViaViewHolder<LinkMessage>() {

    override val layoutResId: Int
        get() = R.layout.item_chat_send_privacy_media
}
