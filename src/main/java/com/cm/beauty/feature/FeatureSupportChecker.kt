package com.cm.beauty.feature

import com.galravan.beauty.auth.FileUtils

object FeatureSupportChecker {

    val supportGestureMap by lazy { HashMap<String, TriggerFeature>() }

    /**
     * Checks whether a feature is supported.
     *
     * @param value Feature type.
     * @return true indicates support, false indicates unsupported.
     */
    fun isSupported(value: Any): Boolean {
        // Every branch first requires fileUtils.isReady(). Types without a branch, including
        // TriggerFeature, always yield false. The SlimmingFeature branch never looks at which
        // entry was passed.
        return when (value) {
            is BeautyFeature -> fileUtils.let { it.isReady() && it.b(it.nativeHandle, value.bitValue) }
            is MicroFeature -> fileUtils.let { it.isReady() && it.d(it.nativeHandle, value.bitValue) }
            is MakeupFeature -> fileUtils.let { it.isReady() && it.e(it.nativeHandle, value.bitValue) }
            is SlimmingFeature -> fileUtils.let { it.isReady() && it.m(it.nativeHandle) }
            else -> false
        }
    }


    /**
     * Gets whether gesture capability is supported.
     */
    fun isGestureEnabled(): Boolean {
        return fileUtils.let { it.isReady() && it.f(it.nativeHandle) }
    }

    /**
     * Created on the first support check, not when the object loads.
     */
    val fileUtils by lazy { FileUtils() }

    /**
     * Runs once, on first access to the object, filling thirteen lowercase keys. Lookups are
     * case-sensitive, and an unknown name gets null from the map.
     */
    init {
        supportGestureMap["heart"] = TriggerFeature.FEATURE_TRIGGER_HEART
        supportGestureMap["fingerheart"] = TriggerFeature.FEATURE_TRIGGER_FINGERHEART
        supportGestureMap["five"] = TriggerFeature.FEATURE_TRIGGER_FIVE
        supportGestureMap["yeah"] = TriggerFeature.FEATURE_TRIGGER_YEAH
        supportGestureMap["one"] = TriggerFeature.FEATURE_TRIGGER_ONE
        supportGestureMap["baoquan"] = TriggerFeature.FEATURE_TRIGGER_BAOQUAN
        supportGestureMap["bainian"] = TriggerFeature.FEATURE_TRIGGER_BAINIAN
        supportGestureMap["eight"] = TriggerFeature.FEATURE_TRIGGER_EIGHT
        supportGestureMap["zan"] = TriggerFeature.FEATURE_TRIGGER_ZAN
        supportGestureMap["fist"] = TriggerFeature.FEATURE_TRIGGER_FIST
        supportGestureMap["ok"] = TriggerFeature.FEATURE_TRIGGER_OK
        supportGestureMap["call"] = TriggerFeature.FEATURE_TRIGGER_CALL
        supportGestureMap["rock"] = TriggerFeature.FEATURE_TRIGGER_ROCK
    }

}
