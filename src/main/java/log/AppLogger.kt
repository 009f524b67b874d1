package log

import camera.Logger2

/** Log lines of a module's part: "module tag" is the tag. */
object AppLogger {
    @JvmStatic
    fun i(module: String, tag: String, msg: String) = Logger2.info("$module $tag", msg)
}
