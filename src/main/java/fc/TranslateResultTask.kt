package fc

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import app.media2.MediaStoreUtils
import app.binding.NoticeViewBinding
import app.chat.holder2.SendTextWithTranslateHolder
import app.notice.NoticeData
import app.util3.makeVisible
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton
import com.facebook.login.widget.ToolTipPopup
import com.obvovik.app.feature.im.model.TranslateData
import image.drag.ImageDragTouchListener

/**
 * A main-thread step picked by kind:
 * 2  shows the Facebook login tooltip when the fetched app settings enable it (first = LoginButton,
 *    second = FetchedAppSettings or null);
 * 22 shows a finished translation on a sent text row (first = holder, second = TranslateData);
 * 26 shows the notice bubble at the notice's position for a listener (first = binding, second = NoticeData);
 * 27 records the drag area once the notice view is laid out (first = DragBounds, second = binding);
 * 28 shares a page's base64 picture (first = "data:image/...;base64,...", second = Activity): saved
 *    to the gallery, then sent through the share chooser.
 * Other kinds do nothing.
 */
class TranslateResultTask(private val first: Any?, private val second: Any?, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val button = first as LoginButton
                val settings = second as FetchedAppSettings? ?: return
                if (settings.nuxEnabled && button.visibility == View.VISIBLE) {
                    val popup = ToolTipPopup(settings.nuxContent, button)
                    popup.setStyle(button.toolTipStyle)
                    popup.setNuxDisplayTime(button.toolTipDisplayTime)
                    popup.show()
                }
            }
            22 -> {
                val holder = first as SendTextWithTranslateHolder
                val data = second as TranslateData
                holder.updateTranslateState(TRANSLATE_STATE_SUCCESS, data.translateText ?: "")
            }
            26 -> {
                val bubble = (first as NoticeViewBinding).content.rlBubble
                val data = second as NoticeData
                bubble.x = data.xy.first
                bubble.y = data.xy.second
                bubble.makeVisible()
            }
            27 -> {
                val bounds = first as ImageDragTouchListener.DragBounds
                val binding = second as NoticeViewBinding
                bounds.width = binding.root.width.toFloat()
                bounds.height = binding.root.height.toFloat()
                bounds.deleteZoneTop = binding.dragLayout.ivDelete.bottom.toFloat()
            }
            28 -> {
                val activity = second as Activity
                val bytes = Base64.decode(first.toString().substringAfter(","), Base64.DEFAULT)
                val uri = MediaStoreUtils.saveImageToGallery(bytes.inputStream(), activity) ?: return
                val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                activity.startActivity(Intent.createChooser(send, null))
            }
        }
    }

    private companion object {
        /** SendTextWithTranslateHolder's "translated" state. */
        const val TRANSLATE_STATE_SUCCESS = 19
    }
}
