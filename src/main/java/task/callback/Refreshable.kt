/*
 * Declares a single refresh callback with no arguments and no result.
 */
package task.callback

interface Refreshable {
    fun refresh()
}
