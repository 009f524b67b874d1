/*
 * A three-part version, each part limited to 0..255, packed into one Int code that drives
 * equality, hashing and ordering.
 */
package app.version

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

  /**
   * Each part takes one byte, so 1.9.0 packs to 65536 + 2304 + 0 = 67840. Every code fits in 24
   * bits, so the subtraction in compareTo cannot overflow.
   */
  val code = (major shl 16) + (minor shl 8) + patch

  init {
    require(major in 0..255 && minor in 0..255 && patch in 0..255) {
      "Version components are out of range: $major.$minor.$patch"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    val version = other as? Version ?: return false
    if (code != version.code) return false
    return true
  }

  override fun compareTo(other: Version): Int {
    return code - other.code
  }

  override fun hashCode(): Int {
    return code
  }

  override fun toString(): String {
    return "$major.$minor.$patch"
  }

  companion object {
    val CURRENT = Version(1, 9, 0)
  }
}
