package ext

import android.content.Intent
import app.utils.EventBundle

/** Starts the analytics event of a click or page entry named [name]. */
fun createClickLog(name: String): EventBundle = EventBundle(name)

fun EventBundle.withData(key: String, value: String?): EventBundle = addString(key, value ?: "")

/** Sends the event now (the tracker keeps it when it can't send). */
fun EventBundle.postOrPersist() = send()

/** The intent's string extra [key], "" when absent. */
fun Intent.getStringData(key: String): String = getStringExtra(key) ?: ""
