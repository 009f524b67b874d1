/*
 * Holds one nullable string shared process-wide, null until something assigns it.
 */
package app.config

object ConfigStrings {
    var value: String? = null
}
