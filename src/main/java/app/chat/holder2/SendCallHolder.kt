/*
 * Shows a sent voice-call entry in the chat list: createView lets the base class inflate
 * item_chat_send_call and keeps the title view, and showData fills and wires that title for each
 * VoiceChatData.
 */
package app.chat.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.holder.BaseChatMessageHolder
import app.utils.HtmlTextUtils
import com.obvovik.amo.R
import gm.VoiceCallManager
import km.VoiceChatData
import ui.ViewUtils

class SendCallHolder : BaseChatMessageHolder<Any>() {

    var voiceTitle: TextView? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val convertView = super.createView(layoutInflater, parent)
        voiceTitle = convertView.findViewById(R.id.chat_message_voice_title)
        return convertView
    }

    override fun getLayoutId() = R.layout.item_chat_send_call

    override fun showData(position: Int, data: Any) {
        // Data that is not a VoiceChatData throws ClassCastException here.
        val voiceData = data as VoiceChatData
        bindData(position, voiceData)
        voiceTitle?.text = HtmlTextUtils.fromHtml(voiceData.title)
        // Every call item shares the single VoiceCallManager.clickHandler, wrapped in
        // ViewUtils.ClickListener.
        voiceTitle?.setOnClickListener(ViewUtils.ClickListener(VoiceCallManager.clickHandler))
        voiceTitle?.let { ViewUtils.bindMessage(it, voiceData) }
    }
}
