package com.cm.beauty.feature

/**
 * Makeup functions.
 *
 * @param bitValue Bit flag of the feature, used in the support checks.
 */
enum class MakeupFeature(val bitValue: Int) {

    /**
     * Lip gloss.
     */
    FEATURE_MAKEUIP_LIP(1 shl 0),

    /**
     * Blush.
     */
    FEATURE_MAKEUIP_BLUSH(1 shl 1),

    /**
     * Eyeshadow.
     */
    FEATURE_MAKEUIP_EYESHADOW(1 shl 2),

    /**
     * Eyebrow.
     */
    FEATURE_MAKEUIP_EYEBROW(1 shl 3),

    /**
     * Pupil.
     */
    FEATURE_MAKEUIP_PUPIL(1 shl 4),

    /**
     * Facial.
     */
    FEATURE_MAKEUIP_FACIAL(1 shl 5)
}
