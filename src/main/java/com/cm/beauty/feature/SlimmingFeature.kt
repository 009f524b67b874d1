package com.cm.beauty.feature

/**
 * Unlike the other feature enums, value is not stored, so support checks ignore it.
 */
enum class SlimmingFeature(value: Int) {
    /**
     * Body slimming.
     */
    FEATURE_SLIMMING(1 shl 0),

    /**
     * Leg lengthening.
     */
    FEATURE_LONG_LEG(1 shl 1)
}
