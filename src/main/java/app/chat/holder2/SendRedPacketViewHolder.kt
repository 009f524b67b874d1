/*
 * Shows a sent red packet message with its title. createView binds the title view and the packet
 * layout and sets the click listener once. showData writes the title and attaches the current
 * message to the layout for that listener. The title and icon ids come from com.ss.bytertc.R,
 * while the layout and red_packet_layout come from the app's own R.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ss.bytertc.R
import com.obvovik.app.feature.chat.handler.ChatClickHandler
import message.TitleMessage
import app.chat.holder.BaseChatSendStatusHolder
import ui.ViewUtils

class SendRedPacketViewHolder : BaseChatSendStatusHolder<TitleMessage>(){

    /**
     * Both lateinit views are set in createView, so calling showData before createView throws.
     */
    private lateinit var redPacketLayout:View
    private lateinit var titleView:TextView
    override val layoutResId: Int
        get() = com.obvovik.amo.R.layout.chat_message_send_red_pacakge_item
    private val clickHandler3 = ChatClickHandler.RED_PACKET_CLICK

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        return  super.createView(layoutInflater,parent).also {
            titleView=it.findViewById(R.id.title)
            redPacketLayout=it.findViewById<View>(com.obvovik.amo.R.id.red_packet_layout)
            val icon=it.findViewById<ImageView>(R.id.icon)
            // The listener is attached once per holder, and later binds only change the message
            // bound in showData.
            redPacketLayout.setOnClickListener(ViewUtils.ClickListener(clickHandler3))
        }
    }

    override fun showData(adapterPosition: Int, itemData: TitleMessage) {
        bindStatus(adapterPosition,itemData)
        titleView.setText(itemData.title)
        ViewUtils.bindItemData(redPacketLayout, itemData)
    }
}
