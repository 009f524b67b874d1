package click

import android.os.SystemClock
import android.view.View

/**
 * Drops clicks that come within [intervalMs] of the last accepted one; shared by the click
 * listeners of this package.
 */
internal class ClickThrottle(private val intervalMs: Long) {
    private var lastClickAt = 0L

    fun accept(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) {
            return false
        }
        lastClickAt = now
        return true
    }
}

/** Sets a click listener that ignores repeated taps within 500 ms (double taps). */
fun View.setOnClick(block: (View) -> Unit) {
    val throttle = ClickThrottle(ClickHelper.SAFE_INTERVAL_MS)
    setOnClickListener { v -> if (throttle.accept()) block(v) }
}
