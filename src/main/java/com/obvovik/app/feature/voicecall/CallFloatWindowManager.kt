package com.obvovik.app.feature.voicecall

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.widget.Chronometer
import app.floatwindow.DefaultFloatWindow
import app.floatwindow.FloatWindowController
import app.floatwindow.FloatWindows
import io.reactivex.disposables.Disposable

/**
 * Small overlay window that keeps a call visible while its page is in the background: it shows
 * the call time (when the call is connected) and brings the call page back when tapped. Needs the
 * draw-over-other-apps permission; without it nothing is shown. The window (a DefaultFloatWindow,
 * which can be dragged) is registered in FloatWindows under the call activity's simple class name.
 */
class CallFloatWindowManager private constructor() {

    /** Timer of the float window's call time; disposed when the call page returns. */
    var timerDisposable: Disposable? = null

    private var floatView: View? = null
    private var callId: String? = null
    private var floatWindow: DefaultFloatWindow? = null

    fun showFloatWindow(activity: Activity, chronometerBase: Long, callId: String?, isVoice: Boolean) {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(activity)) {
            return
        }
        destroyFloatWindow(activity)
        this.callId = callId
        val context = activity.applicationContext
        val chronometer = Chronometer(context)
        chronometer.setBackgroundColor(0xCC000000.toInt())
        chronometer.setTextColor(0xFFFFFFFF.toInt())
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        chronometer.setPadding(pad, pad, pad, pad)
        if (chronometerBase >= 0) {
            chronometer.base = chronometerBase
            chronometer.start()
        } else {
            chronometer.text = if (isVoice) "Voice call" else "Video call"
        }
        val reopen = Intent(context, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        chronometer.setOnClickListener { context.startActivity(reopen) }
        val builder = FloatWindows.Builder(context)
        builder.view = chronometer
        builder.tag = activity.javaClass.simpleName
        builder.yOffset = 3 * pad
        val window = DefaultFloatWindow(builder)
        window.show()
        floatView = chronometer
        floatWindow = window
        val windows = FloatWindows.windows ?: HashMap<String, FloatWindowController>().also { FloatWindows.windows = it }
        windows[builder.tag] = window
    }

    fun destroyFloatWindow(activity: Activity) {
        timerDisposable?.dispose()
        timerDisposable = null
        val view = floatView ?: return
        floatView = null
        (view as? Chronometer)?.stop()
        floatWindow?.dismiss()
        floatWindow = null
        FloatWindows.windows?.remove(activity.javaClass.simpleName)
    }

    /** Milliseconds the shown call has lasted, or -1 without a float window. */
    fun elapsed(): Long {
        val c = floatView as? Chronometer ?: return -1L
        return SystemClock.elapsedRealtime() - c.base
    }

    companion object {
        @JvmStatic
        val instance: CallFloatWindowManager by lazy { CallFloatWindowManager() }
    }
}
