package unnamed

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Measures the soft keyboard of [activity]: an invisible, full-height popup is resized by the
 * keyboard, and every change of the covered height goes to [listener] (0 once it is hidden).
 */
class RoomWindowHelper(val activity: Activity) : PopupWindow(activity) {

    /** Gets the keyboard height in pixels each time it changes. */
    fun interface HeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }

    var listener: HeightListener? = null

    private val probe = View(activity)
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        probe.getWindowVisibleDisplayFrame(visible)
        val screenHeight = activity.resources.displayMetrics.heightPixels
        val height = (screenHeight - visible.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            listener?.onKeyboardHeightChanged(height)
        }
    }

    init {
        contentView = probe
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(0))
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = INPUT_METHOD_NEEDED
        probe.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** Shows the measuring popup over [parent]'s window; [parent] must be attached. */
    fun show(parent: View) {
        if (!isShowing && parent.windowToken != null) {
            probe.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            probe.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    override fun dismiss() {
        probe.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.dismiss()
    }
}
