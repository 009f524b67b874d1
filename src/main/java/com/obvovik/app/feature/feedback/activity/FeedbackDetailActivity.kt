/*
 * Shows the support thread as a list of text rows and picture rows. The handler is bound before
 * FeedbackMessageData is refreshed. Each FeedbackMessageListEvent then replaces the whole list on
 * the main thread.
 */
package com.obvovik.app.feature.feedback.activity

import adapter.BaseListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.message3.ImageMessage
import app.ui.ToolbarActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.obvovik.amo.R
import com.obvovik.app.event.feedback.message.FeedbackMessageListEvent
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import ek.BaseViewHolder2
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.photo.FeedbackMessageData

/** The user's thread with support: each feedback sent and each reply, oldest first. */
class FeedbackDetailActivity : ToolbarActivity() {

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        setContentView(R.layout.activity_feedback_detail)
        initToolbar()
        val adapter = BaseListAdapter<Any>()
        // View types 1 and -1 both draw as FeedbackActivity.TextRow; type 3 draws as ImageRow.
        for (viewType in intArrayOf(1, -1)) {
            adapter.registerHolder(viewType, FeedbackActivity.TextRow::class.java, 9)
        }
        adapter.registerHolder(3, ImageRow::class.java, 9)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: FeedbackMessageListEvent) {
                // The thread is replaced as a whole, not appended to.
                adapter.setData(event.list)
                adapter.notifyDataSetChanged()
            }
        })
        // Refreshed after the handler is bound, so a reply posted from it has a subscriber; this
        // runs once, on create.
        FeedbackMessageData().refresh()
    }

    /** A picture of the thread (an [ImageMessage], whose content is the picture's address). */
    class ImageRow : BaseViewHolder2<ImageMessage>() {
        private lateinit var image: SimpleDraweeView

        override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            // 120 dp converted to pixels for a square; at density 3 that is 360.
            val size = (120 * parent.resources.displayMetrics.density).toInt()
            image = SimpleDraweeView(parent.context)
            // The view is made in code, so it sets its own size here.
            image.layoutParams = ViewGroup.MarginLayoutParams(size, size)
            return image
        }

        override fun showData(position: Int, itemData: ImageMessage) {
            // The message's content is loaded as the picture's address.
            ImageLoader.loadImage(image, itemData.content)
        }
    }
}
