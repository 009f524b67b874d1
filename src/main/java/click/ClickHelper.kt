package click

import android.view.View

/** Click listeners that guard against repeated taps. */
object ClickHelper {
    const val SAFE_INTERVAL_MS = 500L

    /** Sets [onClick] as the view's click listener, guarded against repeated taps. */
    fun setOnClick(view: View, onClick: (View) -> Unit) = view.setOnClickListener(SafeClickListener(onClick))

    /** Runs [onClick] for a tap unless the previous accepted tap was less than 500 ms ago. */
    class SafeClickListener(private val onClick: (View) -> Unit) : View.OnClickListener {
        private val throttle = ClickThrottle(SAFE_INTERVAL_MS)

        override fun onClick(v: View) {
            if (throttle.accept()) {
                onClick.invoke(v)
            }
        }
    }
}
