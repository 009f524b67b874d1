/*
 * Holds a table of suggested intensity ranges for beauty, makeup and body effect types, keyed by
 * type string. It logs an error when an intensity falls outside a type's range. The table is
 * filled once in the constructor. Every entry has an upper bound of 1, and the lower bound is 0
 * for most types and -1 for a group of face and feature shape types such as jaw shape and nose
 * size.
 */
package beauty

import android.util.Log
import com.galravan.beauty.module.beauty.BeautyBodyType
import com.galravan.beauty.module.beauty.MakeupType
import com.galravan.beauty.module.beauty.SimpleBeautyType
import java.util.HashMap

class BeautyRegistry {
    /**
     * Keyed by each param's type string, so a later entry with the same type replaces an earlier
     * one.
     */
    val paramMap: HashMap<String, BeautyParam> = HashMap()

    init {
        arrayOf(
            BeautyParam(SimpleBeautyType.RUDDY.type, 0),
            BeautyParam(SimpleBeautyType.SKIN_WHITENING.type, 0),
            BeautyParam(SimpleBeautyType.SKIN_SMOOTH.type, 0),

            BeautyParam(SimpleBeautyType.BIG_EYE.type, 0),
            BeautyParam(SimpleBeautyType.THIN_FACE.type, 0),
            BeautyParam(SimpleBeautyType.FACE_WIDTH.type, 0),
            BeautyParam(SimpleBeautyType.SHORTEN_FACE.type, 0),
            BeautyParam(SimpleBeautyType.EYE_HEIGHT.type, 0),
            BeautyParam(SimpleBeautyType.NASOLABIAL_FOLDS.type, 0),
            BeautyParam(SimpleBeautyType.SKIN_SMOOTHING_EYES.type, 0),
            BeautyParam(SimpleBeautyType.JAW_SHAPE.type, -1),
            BeautyParam(SimpleBeautyType.CHIN_LENGTH.type, -1),
            BeautyParam(SimpleBeautyType.FOREHEAD.type, -1),
            BeautyParam(SimpleBeautyType.EYE_TILT.type, -1),
            BeautyParam(SimpleBeautyType.EYE_DISTANCE.type, -1),
            BeautyParam(SimpleBeautyType.NOSE_LIFT.type, -1),
            BeautyParam(SimpleBeautyType.NOSE_SIZE.type, -1),
            BeautyParam(SimpleBeautyType.NOSE_WIDTH.type, -1),
            BeautyParam(SimpleBeautyType.NOSE_RIDGE_WIDTH.type, -1),
            BeautyParam(SimpleBeautyType.NOSE_TIP_SIZE.type, -1),
            BeautyParam(SimpleBeautyType.LIP_THICKNESS.type, -1),
            BeautyParam(SimpleBeautyType.MOUTH_SIZE.type, -1),
            BeautyParam(SimpleBeautyType.EYE_BRIGHT.type, 0),
            BeautyParam(SimpleBeautyType.TEETH_WHITE.type, 0),
            BeautyParam(SimpleBeautyType.CHEEKBONE_WIDTH.type, 0),
            BeautyParam(SimpleBeautyType.JAW_WIDTH.type, 0),

            // Makeup
            BeautyParam(MakeupType.MAKEUP_BLUSH.type, 0),
            BeautyParam(MakeupType.MAKEUP_EYEBOW.type, 0),
            BeautyParam(MakeupType.MAKEUP_EYESHADOW.type, 0),
            BeautyParam(MakeupType.MAKEUP_LIP.type, 0),
            BeautyParam(MakeupType.MAKEUP_FACIAL.type, 0),
            BeautyParam(MakeupType.MAKEUP_PUPIL.type, 0),
            BeautyParam(MakeupType.MAKEUP_STYLE.type, 0),
            BeautyParam(MakeupType.MAKEUP_LUT.type, 0),

            // Body
            BeautyParam(BeautyBodyType.SLIMMING.type, 0),
            BeautyParam(BeautyBodyType.LONG_LEG.type, 0)
        ).forEach {
            paramMap[it.type] = it
        }
    }

    /**
     * Only logs; nothing is clamped or rejected, and a type missing from the map is ignored with
     * no message. For example, with JAW_SHAPE (range -1 to 1), -0.5 passes and 1.2 logs an error,
     * while with RUDDY (range 0 to 1), -0.1 logs an error.
     */
    fun warnIfOutOfRange(beautyType: String, intensity: Float) {
        paramMap[beautyType]?.let {
            // Both bounds are inclusive, so an intensity of exactly minInt or maxInt passes
            // without a log.
            if (intensity < it.minInt || intensity > it.maxInt)
                Log.e(
                    "BeautySdk",
                    "${it.type}设置值超出范围:建议范围(${it.minInt},${it.maxInt}),当前设置值：$intensity"
                )
        }
    }

    /**
     * Holds one type's suggested range. minInt comes from the constructor and maxInt starts at 1;
     * both can be changed later.
     */
    class BeautyParam(var type: String, var minInt: Int) {
        var maxInt = 1
    }
}
