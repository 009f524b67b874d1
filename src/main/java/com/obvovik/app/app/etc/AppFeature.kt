/*
 * Process-wide singleton holding a VoiceCallFeature and VoiceFeatureBase, each built on first
 * access, plus a shared ReentrantLock and mutable String-to-Boolean map.
 */
package com.obvovik.app.app.etc

import app.voicecall.VoiceCallFeature
import app.voicecall.VoiceFeatureBase
import java.util.concurrent.locks.ReentrantLock

object AppFeature {

    val rtc by lazy {
        VoiceCallFeature()
    }

    val activities by lazy {
        VoiceFeatureBase()
    }

    val lock = ReentrantLock()

    val featureMap by lazy {
        mutableMapOf<String, Boolean>()
    }

}
