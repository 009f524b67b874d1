/*
 * Wraps a single read-only reference, which may be null, inside an object.
 */
package util.ref

class ValueBox(val value: Any?)
