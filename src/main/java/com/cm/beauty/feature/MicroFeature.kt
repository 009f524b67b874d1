package com.cm.beauty.feature

/**
 * Micro-tuning functions.
 *
 * @param bitValue Bit flag of the feature, used in the support checks.
 */
enum class MicroFeature(val bitValue: Int) {
    /**
     * Face width.
     */
    FEATURE_MICRO_FACEWIDTH(1 shl 0),

    /**
     * Jaw shape.
     */
    FEATURE_MICRO_JAWSHAP(1 shl 1),

    /**
     * Shorten face.
     */
    FEATURE_MICRO_SHORTENFACE(1 shl 2),

    /**
     * Forehead.
     */
    FEATURE_MICRO_FOREHEAD(1 shl 3),

    /**
     * Chin length.
     */
    FEATURE_MICRO_CHINLENGTH(1 shl 4),

    /**
     * Cheekbone width.
     */
    FEATURE_MICRO_CHEEKBONEWIDTH(1 shl 5),

    /**
     * Jaw width.
     */
    FEATURE_MICRO_JAW_WIDTH(1 shl 6),

    /**
     * Nose width.
     */
    FEATURE_MICRO_NOSEWIDTH(1 shl 7),

    /**
     * Nose size.
     */
    FEATURE_MICRO_NOSESIZE(1 shl 8),

    /**
     * Nose lift.
     */
    FEATURE_MICRO_NOSELIFT(1 shl 9),

    /**
     * Nose ridge width.
     */
    FEATURE_MICRO_NOSERIDGEWIDTH(1 shl 10),

    /**
     * Nose tip size.
     */
    FEATURE_MICRO_NOSETIPZISE(1 shl 11),

    /**
     * Eye tilt.
     */
    FEATURE_MICRO_EYETILT(1 shl 12),

    /**
     * Eye distance.
     */
    FEATURE_MICRO_EYEDISTANCE(1 shl 13),

    /**
     * Eye height.
     */
    FEATURE_MICRO_EYEHEIGHT(1 shl 14),

    /**
     * Lip thickness.
     */
    FEATURE_MICRO_LTHICKNESS(1 shl 15),

    /**
     * Mouth size.
     */
    FEATURE_MICRO_MOUTHSIZE(1 shl 16),

    /**
     * Nasolabial fold correction.
     */
    FEATURE_MICRO_NASOLABIAFOLDASEA(1 shl 17),

    /**
     * Eye-area skin smoothing.
     */
    FEATURE_MICRO_SKIN_SMOOTHING_EYES(1 shl 18),

    /**
     * Eye brightening.
     */
    FEATURE_MICRO_EYEBRIGHTEN(1 shl 19),

    /**
     * Teeth whitening.
     */
    FEATURE_MICRO_TEETHWHITEN(1 shl 20)
}
