/*
 * Declares a callable type that takes no arguments and returns R.
 */
package app.function

interface Function0<out R> : Function<R> {
    fun invoke(): R
}
