/*
 * Holder for one image tile. createView inflates the layout, caches the drawee and delete icon and
 * attaches click handlers, and showData loads the item's image and binds the item to both views.
 * createView must run before showData, because the cached views stay null until then.
 */
package moment.publish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.handler.ChatItemClickHandler
import com.obvovik.app.feature.report.datamodels.ReportMediaImageItem
import ek.BaseViewHolder2
import gm.NoopClickListener
import image.ImageLoader
import ui.ViewUtils

class MediaImageItemView : BaseViewHolder2<Any?>() {

    private var itemView: View? = null
    private var drawee: SimpleDraweeView? = null
    private var deleteView: ImageView? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View? {
        itemView = layoutInflater.inflate(R.layout.moment_publish_image_item, parent, false)
        drawee = itemView?.findViewById<SimpleDraweeView>(R.id.drawee_view)
        deleteView = itemView?.findViewById<ImageView>(R.id.delete_view)

        itemView?.let { ViewUtils.setOnClickListener(it, ChatItemClickHandler.IMAGE_ITEM_CLICK) }
        deleteView?.let { ViewUtils.setOnClickListener(it, NoopClickListener.INSTANCE) }
        return itemView
    }

    override fun showData(position: Int, itemData: Any?) {
        // An item that is not a ReportMediaImageItem throws ClassCastException here, before
        // anything is loaded.
        val item = itemData as ReportMediaImageItem
        ImageLoader.load(drawee, item.imageLoadParam)

        // Binding happens on every showData call, so both views always carry the item currently
        // shown rather than one from an earlier use of this holder.
        itemView?.let { ViewUtils.bindItem(it, item) }
        deleteView?.let { ViewUtils.bindItem(it, item) }
    }
}
