/*
 * Tagged event carrying a sticker item that, on every construction, builds a send_gif bundle from
 * the item and sends it, so each instance created sends one bundle.
 */
package com.obvovik.app.event.chat

import com.obvovik.app.feature.chat.model.ChatSearchStickerItem
import com.obvovik.base.event.BaseEventWithTag
import app.util3.AppUtils

class ChatSearchStickerCheckedEvent(
    requestTag: Any,
    val stickerItem: ChatSearchStickerItem
) : BaseEventWithTag(requestTag) {

    init {
        val bundle = AppUtils.createBundle("send_gif")
        AppUtils.withString(bundle, "url", stickerItem.thumbUrl)
        // An empty keyword sets type to hello, and any other keyword sets it to message.
        AppUtils.withString(bundle, "type", if (stickerItem.keyword.isEmpty()) "hello" else "message")
        AppUtils.withString(bundle, "keyword", stickerItem.keyword)
        bundle.send()
    }
}
