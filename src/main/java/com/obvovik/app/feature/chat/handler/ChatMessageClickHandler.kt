package com.obvovik.app.feature.chat.handler

import android.view.View
import com.obvovik.app.router.Router
import message.ImageMessage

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
}
