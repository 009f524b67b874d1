package click

import android.view.View

/** Click listeners with a caller-chosen minimum gap between taps. */
object ClickUtils {
    /** Runs [onClick] for a tap unless the previous accepted tap was less than [intervalMs] ago. */
    class ThrottleClickListener(intervalMs: Long, private val onClick: (View) -> Unit) : View.OnClickListener {
        private val throttle = ClickThrottle(intervalMs)

        override fun onClick(v: View) {
            if (throttle.accept()) {
                onClick.invoke(v)
            }
        }
    }
}
