package chathandler

import android.view.View

/**
 * Long press on a received chat image: consumes the press so it does not also count as a click
 * (received images have no long-press menu).
 */
object ChatMessageLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = true
}
