/*
 * Builds a centred chat row holding one reminder text, entirely in code with no layout resource.
 * createView makes the row and keeps its TextView, and showData later fills it from the message
 * payload.
 */
package com.obvovik.app.feature.chat.viewholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.chat.holder.BaseChatMessageHolder
import app.chat.message2.ChatMessageItem

/**
 * Centered reminder row of the chat (for example a missed or declined call), showing the reminder text.
 */
class ChatMessageCallReminderViewHolder : BaseChatMessageHolder<ChatMessageItem>() {

    private var textView: TextView? = null

    /**
     * There is no layout id, so createView below builds the whole row.
     */
    override fun getLayoutId(): Int = 0

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val row = FrameLayout(context)
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The base padding is 12 dp in pixels. At density 2.0 it is 24 px, so the row gets 24 px
        // on the sides and 12 px on top and bottom.
        val pad = (12 * density).toInt()
        row.setPadding(pad, pad / 2, pad, pad / 2)
        val text = TextView(context)
        text.setPadding(pad, pad / 2, pad, pad / 2)
        row.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
        textView = text
        mCurrentView = row
        return row
    }

    override fun showData(position: Int, data: ChatMessageItem) {
        bindData(position, data)
        // If showData runs before createView there is no TextView yet, so only bindData takes
        // effect.
        val text = textView ?: return
        // A missing payload or missing text shows an empty string.
        text.text = data.message.payload?.text.orEmpty()

    }
}
