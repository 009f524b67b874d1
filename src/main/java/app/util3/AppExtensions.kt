package app.util3

import android.content.Intent
import android.view.View
import app.utils.EventBundle

/** Starts an analytics event named [name]; add parameters with [putParam], then send it. */
fun createTrackEvent(name: String): EventBundle = EventBundle(name)

/** Adds a parameter: whole numbers as ints, anything else as its string form (null as ""). */
fun EventBundle.putParam(key: String, value: Any?): EventBundle =
    when (value) {
        is Int, is Short, is Byte -> addInt(key, (value as Number).toInt())
        else -> addString(key, value?.toString() ?: "")
    }

/**
 * The string extra, or null when it is missing or the extras cannot be read (an intent from
 * another app may carry a parcel this app cannot unmarshal).
 */
fun Intent.getStringExtraSafely(name: String): String? =
    try {
        getStringExtra(name)
    } catch (e: RuntimeException) {
        null
    }

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

/** VISIBLE when [visible], else GONE. */
fun View.setVisibleIf(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}
