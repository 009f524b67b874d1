package com.obvovik.app.feature.chat.handler

import android.view.View
import com.obvovik.app.router.Router
import message.ImageMessage
import message.EmptyMessageB
import app.gift.GiftRequests

/**
 * Click handlers of the chat's message rows. As with ChatClickHandler, the row's message is read
 * from the clicked view's tag (bound with ViewUtils.bindItemData), so one listener serves every
 * row.
 */
object ChatMessageClickHandler {

    /** Image rows: the bound image opens in the photo viewer. */
    @JvmField
    val IMAGE_CLICK = View.OnClickListener { v ->
        val item = v.tag as? ImageMessage ?: return@OnClickListener
        if (item.localPath.isNotEmpty()) {
            Router.getInstance().openPhotoViewer(v.context, item.localPath, arrayListOf(item.localPath))
        }
    }

    /** "Continue" on a sent gift's row: the same gift once more to its receiver. */
    @JvmField
    val CONTINUE_GIFT_CLICK = View.OnClickListener { v ->
        val item = v.tag as? EmptyMessageB ?: return@OnClickListener
        GiftRequests.sendFreeGift(Any(), item.json.optString("toUid"), item.json.optString("id"), true, "chat", "normal")
    }
}
