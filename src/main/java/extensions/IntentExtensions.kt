package extensions

import android.content.Intent

/** The string extra under [key], or "" when it is missing. */
fun Intent.getStringExtraOrEmpty(key: String): String = getStringExtra(key) ?: ""
