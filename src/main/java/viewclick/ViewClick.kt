package viewclick

import android.view.View
import ui.ViewUtils

/** Runs action on a click of this view, dropping taps that follow the previous one within 500 ms. */
fun View.setOnViewClickListener(action: (View) -> Unit) {
    ViewUtils.setOnSingleClick(this) { action(it) }
}
