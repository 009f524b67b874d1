/*
 * Auto-beauty presets keyed by string; AUTOBEAUTY_NULL carries the text "null", not a Kotlin null.
 */
package com.galravan.beauty.module.beauty

enum class AutoBeautyType(val type: String) {
    AUTOBEAUTY_NULL("null"),
    AUTOBEAUTY_NATURAL("natural"),
    AUTOBEAUTY_CUTE("cute"),
    AUTOBEAUTY_GODDESS("goddess"),
    AUTOBEAUTY_PUREWHITE("purewhite")
}
