/*
 * Translates integer ids into beauty-SDK enum values and constants, with a map for each category:
 * auto beauty presets, simple adjustments, filters, makeup, lip textures, makeup styles and LUTs,
 * and body shaping. Most categories use their own id range, such as 1001–1006 and 3001–3021 for
 * simple adjustments, and Map.get returns null for an unknown id. The reverse map
 * simpleBeautyTypeIds is built from simpleBeautyTypes when the object initializes, so a new
 * forward entry also gets a reverse entry. filterTypes mixes values from two enum classes, which
 * is why its value type is Enum<*>.
 */
package app.beauty2

import com.galravan.beauty.filter.BeautyType
import com.galravan.beauty.module.beauty.AutoBeautyType
import com.galravan.beauty.module.beauty.BeautyBodyType
import com.galravan.beauty.module.beauty.MakeupType
import com.galravan.beauty.module.beauty.SimpleBeautyType
import com.galravan.beauty.module.makeup.IMakeupBeautyModule

/**
 * 美颜类型映射
 */
object BeautyTypeMaps {
    // 自动美颜
    val autoBeautyTypes = mapOf(
        2001 to AutoBeautyType.AUTOBEAUTY_NATURAL,
        2002 to AutoBeautyType.AUTOBEAUTY_CUTE,
        2003 to AutoBeautyType.AUTOBEAUTY_GODDESS,
        2004 to AutoBeautyType.AUTOBEAUTY_PUREWHITE
    )

    // 简单美颜（磨皮，美白，红润，脸型瘦身，大眼）
    val simpleBeautyTypes = mapOf(
        1001 to SimpleBeautyType.SKIN_SMOOTH,
        1002 to SimpleBeautyType.SKIN_WHITENING,
        1003 to SimpleBeautyType.RUDDY,
        1004 to SimpleBeautyType.BIG_EYE,
        1005 to SimpleBeautyType.THIN_FACE,
        1006 to SimpleBeautyType.SHARPEN,
        3001 to SimpleBeautyType.FACE_WIDTH,
        3002 to SimpleBeautyType.JAW_SHAPE,
        3003 to SimpleBeautyType.SHORTEN_FACE,
        3004 to SimpleBeautyType.FOREHEAD,
        3005 to SimpleBeautyType.CHIN_LENGTH,
        3006 to SimpleBeautyType.CHEEKBONE_WIDTH,
        3007 to SimpleBeautyType.JAW_WIDTH,
        3008 to SimpleBeautyType.NOSE_WIDTH,
        3009 to SimpleBeautyType.NOSE_LIFT,
        3010 to SimpleBeautyType.NOSE_SIZE,
        3011 to SimpleBeautyType.NOSE_RIDGE_WIDTH,
        3012 to SimpleBeautyType.NOSE_TIP_SIZE,
        3013 to SimpleBeautyType.EYE_TILT,
        3014 to SimpleBeautyType.EYE_DISTANCE,
        3015 to SimpleBeautyType.EYE_HEIGHT,
        3016 to SimpleBeautyType.LIP_THICKNESS,
        3017 to SimpleBeautyType.MOUTH_SIZE,
        3018 to SimpleBeautyType.NASOLABIAL_FOLDS,
        3019 to SimpleBeautyType.SKIN_SMOOTHING_EYES,
        3020 to SimpleBeautyType.EYE_BRIGHT,
        3021 to SimpleBeautyType.TEETH_WHITE
    )

    // Reverse lookup; SHARPEN has no entry here
    val simpleBeautyTypeIds = mutableMapOf<SimpleBeautyType, Int>().also {
        // Swaps each id/type pair, so 1002 to SKIN_WHITENING becomes SKIN_WHITENING to 1002. No
        // entry overwrites another because each type appears once, and a lookup of SHARPEN returns
        // null.
        simpleBeautyTypes.forEach { (key, value) ->
            if (value != SimpleBeautyType.SHARPEN) it[value] = key
        }
    }

    // 滤镜
    val filterTypes = mapOf<Int, Enum<*>>(
        100202 to BeautyType.WHITETYPE.WHITE_T1,
        100302 to BeautyType.RUDDYTYPE.RUDDY_T1
    )

    // 美妆
    val makeupTypes = mapOf(
        4001 to MakeupType.MAKEUP_LIP,
        4002 to MakeupType.MAKEUP_BLUSH,
        4003 to MakeupType.MAKEUP_PUPIL,
        4004 to MakeupType.MAKEUP_EYESHADOW,
        4005 to MakeupType.MAKEUP_EYEBOW,
        4006 to MakeupType.MAKEUP_FACIAL
    )

    /**
     * Keys 1–4 are small ordinals rather than category-range ids, and they map to
     * IMakeupBeautyModule texture constants.
     */
    val lipTextureTypes = mapOf(
        1 to IMakeupBeautyModule.LIP_TEXTURE_TYPE_NATURAL,
        2 to IMakeupBeautyModule.LIP_TEXTURE_TYPE_FROG,
        3 to IMakeupBeautyModule.LIP_TEXTURE_TYPE_MIRROR,
        4 to IMakeupBeautyModule.LIP_TEXTURE_TYPE_FLASH
    )

    /**
     * Uses id 5001, the same id as makeupLuts, so one id resolves to both a style type and a LUT
     * type.
     */
    val makeupStyles = mapOf(
        5001 to MakeupType.MAKEUP_STYLE
    )

    val makeupLuts = mapOf(
        5001 to MakeupType.MAKEUP_LUT
    )

    // 美体
    val bodyTypes = mapOf(
        8000 to BeautyBodyType.SLIMMING,
        8001 to BeautyBodyType.LONG_LEG
    )
}
