/*
 * Holds beauty parameters together with an offset value and a scale factor, both starting at zero.
 */
package com.cm.beauty.engine

import beauty.BeautyRegistry
import feature.BeautyParams
import module.SettingsModule

class BeautySettings : SettingsModule() {

    var beautyParams = BeautyParams()

    // 用于记录范围限制项 range
    private val rangeCheck by lazy { BeautyRegistry() }

    var offsetValue = 0f

    var scaleFactor = 0f
}
