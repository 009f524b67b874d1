/*
 * Holds the string keys for beauty settings, each built once by StringUtil.concat from a base name
 * and keySuffix.
 */
package app.beauty2

import android.support.v4.media.StringUtil

object BeautyKeys {
    // Suffix appended to the keys below
    var keySuffix = ""

    val skinSmoothKey = StringUtil.concat("beauty_skin_smooth", "")
    /**
     * These vals are computed once when the object initializes, so a later assignment to keySuffix
     * does not change them.
     */
    val whiteKey = StringUtil.concat("beauty_white", keySuffix)
    val ruddyKey = StringUtil.concat("beauty_ruddy", keySuffix)
    val bigEyeKey = StringUtil.concat("beauty_big_eye", keySuffix)
    val faceThinKey = StringUtil.concat("beauty_face_thin", keySuffix)

    val parameterChangedKey = StringUtil.concat("beauty_parameter_changed", keySuffix)

    val statusCloseKey = StringUtil.concat("key_beauty_status_close", keySuffix)
}
