package app.common

import android.util.Log

/**
 * State kept for later screens: a verify dialog the server asked for while a web page was open;
 * and the report of an error of one kind (e.g. a vendor sign-in's), written to the log.
 */
object ErrorReporter {
    @JvmField
    var pendingVerifyDialog = false

    fun report(type: String, message: String) {
        Log.e("ErrorReporter", "$type: $message")
    }
}
