package app.util3

import android.view.View

/** GONE when [gone], else VISIBLE; the reverse of [setVisibleIf]. */
fun View.setGoneIf(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}
