/*
 * Shows the feedback grid's add tile; its click, set once in createView, posts a new
 * FeedbackPublishAddMediaEvent on each tap.
 */
package viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvovik.amo.R
import com.obvovik.app.event.feedback.submit.FeedbackPublishAddMediaEvent
import ek.BaseViewHolder2

/** The feedback screen's add tile: a tap asks for more pictures. */
class FeedbackAddMediaViewHolder : BaseViewHolder2<Any?>() {
    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        val view = layoutInflater.inflate(R.layout.moment_publish_add_item, parent, false)
        view.setOnClickListener { FeedbackPublishAddMediaEvent().post() }
        return view
    }

    /**
     * The tile carries no data, so it looks the same at every position.
     */
    override fun showData(position: Int, itemData: Any?) {
    }
}
