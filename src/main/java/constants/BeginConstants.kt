/*
 * Holds a single compile-time constant, begin, set to zero.
 */
package constants

interface BeginConstants {
    companion object {
        const val begin = 0
    }
}
