package com.cm.beauty.feature

/**
 * Each gesture owns a single distinct bit. supportGestureMap maps lowercase names to these
 * entries. isSupported has no branch for this type and returns false, so gesture support is read
 * through isGestureEnabled instead.
 */
enum class TriggerFeature(val bitValue: Int) {
    /**
     * Heart gesture.
     */
    FEATURE_TRIGGER_HEART(1 shl 0),

    /**
     * Finger heart gesture.
     */
    FEATURE_TRIGGER_FINGERHEART(1 shl 1),

    /**
     * Open palm gesture.
     */
    FEATURE_TRIGGER_FIVE(1 shl 2),

    /**
     * Victory gesture.
     */
    FEATURE_TRIGGER_YEAH(1 shl 3),

    /**
     * Pointing gesture.
     */
    FEATURE_TRIGGER_ONE(1 shl 4),

    /**
     * Fist-and-palm salute gesture.
     */
    FEATURE_TRIGGER_BAOQUAN(1 shl 5),

    /**
     * New Year greeting gesture.
     */
    FEATURE_TRIGGER_BAINIAN(1 shl 6),

    /**
     * Eight gesture.
     */
    FEATURE_TRIGGER_EIGHT(1 shl 7),

    /**
     * Thumbs-up gesture.
     */
    FEATURE_TRIGGER_ZAN(1 shl 8),

    /**
     * Fist gesture.
     */
    FEATURE_TRIGGER_FIST(1 shl 9),

    /**
     * Okay gesture.
     */
    FEATURE_TRIGGER_OK(1 shl 10),

    /**
     * Call gesture.
     */
    FEATURE_TRIGGER_CALL(1 shl 11),

    /**
     * Rock gesture.
     */
    FEATURE_TRIGGER_ROCK(1 shl 12)

}
