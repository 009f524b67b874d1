/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): error reported with an audio-
 * mixing state change.
 */
package com.ss.bytertc.engine.data;

public enum AudioMixingError {
    AUDIO_MIXING_ERROR_OK,
    AUDIO_MIXING_ERROR_PRELOAD_FAILED,
    AUDIO_MIXING_ERROR_START_FAILED,
    AUDIO_MIXING_ERROR_ID_NOT_FOUND
}
