/*
 * Shows one picked feedback picture. createView inflates the tile and sets both click handlers
 * once; showData, run on each bind, stores the item those handlers read and loads its image. The
 * handlers read the item field when they fire, so a reused holder reports the item it last showed.
 */
package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.event.feedback.submit.FeedbackDeletePictureEvent
import com.obvovik.app.event.feedback.submit.FeedbackPublishPreviewPictureClickEvent
import com.obvovik.app.feature.feedback.datamodels.submit.FeedbackMediaImageItem
import ek.BaseViewHolder2
import image.ImageLoader

/** A picked picture of the feedback screen: a tap shows it, its delete icon removes it. */
class FeedbackImageViewHolder : BaseViewHolder2<Any?>() {

    private lateinit var itemView: View
    private var item: FeedbackMediaImageItem? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        itemView = layoutInflater.inflate(R.layout.moment_publish_image_item, parent, false)
        // A tap before the first showData posts nothing, as item is still null.
        itemView.setOnClickListener { item?.let { FeedbackPublishPreviewPictureClickEvent(it).post() } }
        // The delete event carries only the item's path.
        itemView.findViewById<ImageView>(R.id.delete_view).apply { setImageResource(R.drawable.del_photo_ic) }
            .setOnClickListener { item?.let { FeedbackDeletePictureEvent(it.path).post() } }
        return itemView
    }

    override fun showData(position: Int, itemData: Any?) {
        // A null item, or one of another type, makes this cast throw.
        item = itemData as FeedbackMediaImageItem
        ImageLoader.load(itemView.findViewById<SimpleDraweeView>(R.id.drawee_view), item!!.imageLoadParam)
    }
}
