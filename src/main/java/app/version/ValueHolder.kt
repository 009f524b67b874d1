/*
 * A read-only holder of a single value, covariant in its type.
 */
package app.version

interface ValueHolder<out T> {
  val value: T
}
