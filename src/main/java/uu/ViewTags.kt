package uu

import android.view.View
import ui.ViewUtils

/** Attaches data to this view (its tag), for shared click handlers to read back. */
fun View.bindData(data: Any?) {
    ViewUtils.bindData(this, data)
}

/** Sets the click listener of this view. */
fun View.setClickListener(listener: View.OnClickListener?) {
    setOnClickListener(listener)
}

/** Runs [onClick] for a tap unless the last accepted tap was less than [intervalMs] ago. */
fun View.setDebouncedOnClickListener(intervalMs: Long, onClick: (View) -> Unit) {
    setOnClickListener(app.click.ClickThrottleListener(intervalMs, onClick))
}

/** Runs [onClick] for a tap, ignoring quick repeated taps. */
fun View.setThrottledOnClickListener(onClick: (View) -> Unit) {
    setOnClickListener(click.ClickHelper.SafeClickListener(onClick))
}
