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
