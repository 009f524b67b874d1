package util

/** Address helpers. */
object UrlUtils {
    /** Whether the two addresses (or texts) are the same; two nulls are. */
    @JvmStatic
    fun isSame(a: String?, b: String?): Boolean = a == b
}
