/*
 * Declares a callable type that takes two arguments and returns R.
 */
package app.function

interface Function2<in P1, in P2, out R> : Function<R> {
    fun invoke(p1: P1, p2: P2): R
}
