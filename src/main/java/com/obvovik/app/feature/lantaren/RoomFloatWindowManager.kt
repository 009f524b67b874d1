package com.obvovik.app.feature.lantaren

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import image.ImageLoader

/**
 * Small round overlay with the room's icon while a voice room runs behind other pages; a tap
 * brings the room page back. Needs the draw-over-other-apps permission; without it nothing is
 * shown.
 */
class RoomFloatWindowManager private constructor() {

    private var floatView: View? = null

    /** Shows the overlay for [activity]'s room with [icon]; any earlier overlay is removed first. */
    fun show(activity: Activity, icon: String?) {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
            return
        }
        dismiss()
        val context = activity.applicationContext
        val density = context.resources.displayMetrics.density
        val size = (56 * density).toInt()
        val view = SimpleDraweeView(context)
        view.hierarchy.roundingParams = RoundingParams.asCircle()
        ImageLoader.loadImage(view, icon)
        val reopen = Intent(context, activity.javaClass)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        view.setOnClickListener {
            dismiss()
            context.startActivity(reopen)
        }
        val params = WindowManager.LayoutParams(
            size,
            size,
            if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.BOTTOM or Gravity.END
        params.x = (16 * density).toInt()
        params.y = (120 * density).toInt()
        windowManager(context).addView(view, params)
        floatView = view
    }

    /** Removes the overlay, if one is shown. */
    fun dismiss() {
        val view = floatView ?: return
        floatView = null
        try {
            windowManager(view.context).removeViewImmediate(view)
        } catch (e: IllegalArgumentException) {
            // Already removed with its window.
        }
    }

    private fun windowManager(context: Context) =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    companion object {
        @JvmStatic
        val instance: RoomFloatWindowManager by lazy { RoomFloatWindowManager() }
    }
}
