/*
 * Declares shared singleton markers: a named rehash marker, boxes holding null and true, and a
 * helper that always throws when called.
 */
package util.ref

import symbol.NamedMarker

object Markers {
    val rehashMarker = NamedMarker("REHASH")
    val nullMarker: ValueBox = ValueBox(null)
    val trueMarker: ValueBox = ValueBox(true)

    fun unsupported(): Void {
        throw UnsupportedOperationException("not implemented")
    }
}
