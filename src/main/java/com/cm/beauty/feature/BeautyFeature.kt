package com.cm.beauty.feature

/**
 * Beauty enhancement functions.
 *
 * @param bitValue Bit flag of the feature, used in the support checks.
 */
enum class BeautyFeature(val bitValue: Int) {

    /**
     * Whitening.
     */
    FEATURE_BEAUTY_WHITEN(1 shl 0),

    /**
     * Rosy complexion.
     */
    FEATURE_BEAUTY_RUDDY(1 shl 1),

    /**
     * Skin smoothing.
     */
    FEATURE_BEAUTY_SMOOTH(1 shl 2),

    /**
     * Sharpening.
     */
    FEATURE_BEAUTY_SHARPEN(1 shl 3),

    /**
     * Big eyes.
     */
    FEATURE_BEAUTY_BIGEYE(1 shl 4),

    /**
     * Thin face.
     */
    FEATURE_BEAUTY_THINFACE(1 shl 5)

}
