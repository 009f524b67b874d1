package com.obvovik.app.feature.chat.handler

import android.view.View
import com.obvovik.app.feature.report.datamodels.ReportMediaImageItem
import com.obvovik.app.router.Router

/**
 * Shared click handlers of media item tiles; the tile's item is read from the view's tag.
 */
object ChatItemClickHandler {

    /** An image tile opens its image in the photo viewer. */
    @JvmField
    val IMAGE_ITEM_CLICK = View.OnClickListener { v ->
        val item = v.tag as? ReportMediaImageItem ?: return@OnClickListener
        val path = item.path
        if (path.isNotEmpty()) {
            Router.getInstance().openPhotoViewer(v.context, path, arrayListOf(path))
        }
    }
}
