/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): state of an audio-mixing track.
 */
package com.ss.bytertc.engine.data;

public enum AudioMixingState {
    AUDIO_MIXING_STATE_PRELOADED,
    AUDIO_MIXING_STATE_PLAYING,
    AUDIO_MIXING_STATE_PAUSED,
    AUDIO_MIXING_STATE_STOPPED,
    AUDIO_MIXING_STATE_FAILED,
    AUDIO_MIXING_STATE_FINISHED
}
