package com.obvovik.app.feature.chat.util

import android.view.View
import java.lang.ref.WeakReference

/**
 * In-app new-message banner: the banner view is registered in [viewRef] by the screen that hosts
 * it; [showNotification] slides it in from the top and hides it again after a few seconds.
 */
object MessageNotificationHelp {

    private const val SHOW_MS = 3000L
    private const val SLIDE_MS = 250L

    @JvmField
    var viewRef: WeakReference<View>? = null

    private val hideTask = Runnable { viewRef?.get()?.let { hide(it) } }

    @JvmStatic
    fun showNotification(view: View?) {
        view ?: return
        view.removeCallbacks(hideTask)
        view.animate().cancel()
        if (view.visibility != View.VISIBLE) {
            view.translationY = -(if (view.height > 0) view.height else view.resources.displayMetrics.heightPixels / 10).toFloat()
            view.visibility = View.VISIBLE
        }
        view.animate().translationY(0f).setDuration(SLIDE_MS).start()
        view.postDelayed(hideTask, SHOW_MS)
    }

    private fun hide(view: View) {
        view.animate().translationY(-view.height.toFloat()).setDuration(SLIDE_MS)
            .withEndAction { view.visibility = View.GONE }.start()
    }
}
