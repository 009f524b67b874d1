package com.obvovik.app.feature.voicecall.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Vibrates once a second while an incoming call rings. Whoever stops the ringing disposes
 * [vibrateDisposable], cancels [vibrator] and clears both.
 */
object CallVibratorHelper {

    @JvmField
    var vibrateDisposable: Disposable? = null

    @JvmField
    var vibrator: Vibrator? = null

    @JvmStatic
    fun startVibrate(context: Context) {
        vibrateDisposable?.dispose()
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!v.hasVibrator()) {
            return
        }
        vibrator = v
        vibrateDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribe {
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                v.vibrate(500L)
            }
        }
    }
}
