/*
 * Declares a callable type that takes one P1 argument and returns R.
 */
package app.function

interface Function1<in P1, out R> : Function<R> {
    fun invoke(p1: P1): R
}
