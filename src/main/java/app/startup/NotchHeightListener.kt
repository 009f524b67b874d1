/*
 * Measures the launch screen's notch height once layout has run, using the system status bar
 * height when no notch is found. It stores the value in MMKV under key_notch_height and then
 * unregisters itself.
 */
package app.startup

import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import com.tencent.mmkv.MMKV
import com.obvovik.app.feature.launch.LaunchActivity
import notch.NotchUtils

class NotchHeightListener(private val activity: LaunchActivity) :
        ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        var height = NotchUtils.getNotchHeight(activity.getBinding().rootView)
        val mmkv: MMKV = MMKV.defaultMMKV()
        // No notch measured: fall back to the status bar height
        if (height == 0) {
            val resourceId: Int = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            // An identifier of 0 means the system dimen was not found, so 0 is stored.
            height = if (resourceId > 0) {
                Resources.getSystem().getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
        mmkv.putInt("key_notch_height", height)
        // Removing the listener after storing limits the measurement to one layout pass; with a
        // null root view the listener stays and runs again on the next layout.
        val targetView: View? = activity.getBinding().rootView
        if (targetView != null) {
            val vto: ViewTreeObserver? = targetView.getViewTreeObserver()
            vto?.removeOnGlobalLayoutListener(this)
        }
    }
}
