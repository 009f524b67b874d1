package extensions

import app.utils.EventBundle

/** Starts an analytics event bundle named [name]. */
fun createBundle(name: String): EventBundle = EventBundle(name)
