/*
 * Builds a lookup from each SimpleBeautyType to the effect name string that the filter engine
 * takes for that adjustment. The table is filled once, on the first read of map, and every later
 * read returns the same HashMap. BeautyFilterController reads it in applyBeauty to turn a type
 * into the name it passes to setFaceBeautyValue.
 */
package com.cm.beauty.effects

import com.galravan.beauty.module.beauty.SimpleBeautyType
import com.galravan.beauty.module.beauty.SimpleBeautyType.*

class BeautyEffectNames {
    // The lazy block uses Kotlin's default synchronized mode, so the first access from any thread
    // builds the table exactly once. A type that is never put here has no entry, and looking it up
    // returns null.
    val map: HashMap<SimpleBeautyType, String> by lazy {
        // 参数调节映射的特效名称
        val faceBeautyEffectNameList = HashMap<SimpleBeautyType, String>()

        // The keys are enum constants, so each put adds a new entry. Putting the same key twice
        // would replace the earlier name.
        faceBeautyEffectNameList.put(SHARPEN, "skin_sharpen");

        /**
         * 大眼
         * Big eye
         */
        faceBeautyEffectNameList.put(BIG_EYE, "big_eye");

        /**
         * 红润
         * Ruddy
         */
        faceBeautyEffectNameList.put(RUDDY, "skin_ruddy");

        // Entries without an explanatory note follow the same pattern: the effect name is usually
        // the type's own name in lower case, sometimes with a skin_ prefix.
        faceBeautyEffectNameList.put(SKIN_WHITENING, "skin_whitening");

        faceBeautyEffectNameList.put(TEETH_WHITE, "teeth_whiten");

        faceBeautyEffectNameList.put(JAW_SHAPE, "jaw_shape");

        faceBeautyEffectNameList.put(CHEEKBONE_WIDTH, "cheekbone_width");

        /**
         * 下巴长度
         */
        faceBeautyEffectNameList.put(CHIN_LENGTH, "chin_length");

        /**
         * 亮眼
         * bright Eye
         */
        faceBeautyEffectNameList.put(EYE_BRIGHT, "eye_brighten");

        /**
         * 瞳距
         * eye distance
         */
        faceBeautyEffectNameList.put(EYE_DISTANCE, "eye_distance");

        /**
         * 眼睛位置
         * eye Height
         */
        faceBeautyEffectNameList.put(EYE_HEIGHT, "eye_height");

        /**
         * 眼睛角度
         * eye Tilt
         */
        faceBeautyEffectNameList.put(EYE_TILT, "eye_tilt");

        /**
         * 面部宽度
         * Face width
         */
        faceBeautyEffectNameList.put(FACE_WIDTH, "face_width");

        faceBeautyEffectNameList.put(FOREHEAD, "forehead");

        /**
         * 下颌宽度
         * lowerJawSize
         */
        faceBeautyEffectNameList.put(JAW_WIDTH, "jaw_width");

        /**
         * 厚唇
         * Thick lips
         */
        faceBeautyEffectNameList.put(LIP_THICKNESS, "lip_thickness");

        faceBeautyEffectNameList.put(MOUTH_SIZE, "mouth_size");

        /**
         * 法令纹
         * Nasolabial folds
         */
        faceBeautyEffectNameList.put(NASOLABIAL_FOLDS, "remove_nasolabial_floads");

        faceBeautyEffectNameList.put(NOSE_LIFT, "nose_lift");

        faceBeautyEffectNameList.put(NOSE_RIDGE_WIDTH, "nose_ridge_width");

        faceBeautyEffectNameList.put(NOSE_SIZE, "nose_size");

        /**
         * 鼻头大小
         * noseTipSize
         */
        faceBeautyEffectNameList.put(NOSE_TIP_SIZE, "nose_tip_size");

        faceBeautyEffectNameList.put(NOSE_WIDTH, "nose_width");

        /**
         * 短脸
         * Short face
         */
        faceBeautyEffectNameList.put(SHORTEN_FACE, "shorten_face");

        faceBeautyEffectNameList.put(SKIN_SMOOTH, "skin_smooth");

        // Here the name does not follow the type's name: SKIN_SMOOTHING_EYES maps to remove_pouch.
        faceBeautyEffectNameList.put(SKIN_SMOOTHING_EYES, "remove_pouch");

        /**
         * 瘦脸
         * thin face
         */
        faceBeautyEffectNameList.put(THIN_FACE, "thin_face");

        // The filled HashMap is the last expression of the lazy block, so it becomes the value of
        // map.
        faceBeautyEffectNameList
    }
}
