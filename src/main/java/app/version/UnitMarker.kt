/*
 * A singleton whose only behavior is printing as kotlin.Unit.
 */
package app.version

object UnitMarker {
  override fun toString(): String = "kotlin.Unit"
}
