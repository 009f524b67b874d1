/*
 * Body reshaping kinds, each paired with its lowercase string key.
 */
package com.galravan.beauty.module.beauty

enum class BeautyBodyType(val type: String) {
    SLIMMING("slimming"), LONG_LEG("long_leg")
}
