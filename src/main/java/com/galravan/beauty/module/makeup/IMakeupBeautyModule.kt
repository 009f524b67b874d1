/*
 * Base for makeup beauty modules that exposes lip texture codes 0 to 4 through a companion kept by
 * @Keep.
 */
package com.galravan.beauty.module.makeup

import androidx.annotation.Keep
import beautymodule.BaseBeautyModule

abstract class IMakeupBeautyModule: BaseBeautyModule() {
    @Keep
    companion object {
        /**
         * These codes are var, so any caller can reassign them at runtime.
         */
        var LIP_TEXTURE_TYPE_DEFAULT = 0

        var LIP_TEXTURE_TYPE_NATURAL = 1

        var LIP_TEXTURE_TYPE_FROG = 2

        var LIP_TEXTURE_TYPE_MIRROR = 3

        var LIP_TEXTURE_TYPE_FLASH = 4
    }
}
