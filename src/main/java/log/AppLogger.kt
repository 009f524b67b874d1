package log

import camera.Logger2

/** Log lines of one area (module) of the app under its tag, in the form of Logger2.error(module, tag, msg). */
object AppLogger {
    @JvmStatic
    fun i(module: String, tag: String, msg: String) = Logger2.info(tag, "$module: $msg")
}
