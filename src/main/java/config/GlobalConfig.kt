package config

import app.dispatch2.DefaultLogSink

/**
 * Process-wide logging switch and sink read by library-style code such as the animation player.
 */
object GlobalConfig {
    @JvmField
    var logEnabled: Boolean = false

    @JvmField
    var logSink: DefaultLogSink? = null

    /** The sink while logging is enabled, else null. */
    val logger: DefaultLogSink?
        get() = if (logEnabled) logSink else null
}
