package app.common

/** State kept for later screens: a verify dialog the server asked for while a web page was open. */
object ErrorReporter {
    @JvmField
    var pendingVerifyDialog = false
}
