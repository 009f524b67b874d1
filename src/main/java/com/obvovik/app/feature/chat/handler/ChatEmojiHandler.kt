package com.obvovik.app.feature.chat.handler

import android.view.View
import com.obvovik.app.event.chat.emoji.ChatEmojiCheckEvent
import im.ChatEmojiGridItem

/**
 * Click of an emoji cell of the chat emoji panel: the cell's item (bound with ViewUtils.bindData)
 * is posted as a ChatEmojiCheckEvent.
 */
object ChatEmojiHandler {

    @JvmField
    val clickListener = View.OnClickListener { v ->
        val item = v.tag as? ChatEmojiGridItem ?: return@OnClickListener
        ChatEmojiCheckEvent.create(item).post()
    }
}
