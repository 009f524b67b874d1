package ext

import app.util3.AppUtils
import app.utils.EventBundle

/** Starts an analytics event named [name]; add parameters with [putParam], then call send(). */
fun trackEvent(name: String): EventBundle = EventBundle(name)

/** Adds a parameter: whole numbers as ints, anything else as its string form (null as ""). */
fun EventBundle.putParam(key: String, value: Any?): EventBundle =
    when (value) {
        is Int, is Short, is Byte -> addInt(key, (value as Number).toInt())
        else -> addString(key, value?.toString() ?: "")
    }

/** Adds a string parameter: AppUtils.withString as an extension. */
fun EventBundle.withString(key: String, value: String): EventBundle = AppUtils.withString(this, key, value)
