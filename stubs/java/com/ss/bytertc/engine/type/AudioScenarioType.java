/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): audio scenario of the engine.
 */
package com.ss.bytertc.engine.type;

public enum AudioScenarioType {
    AUDIO_SCENARIO_HIGHQUALITY_CHAT
}
