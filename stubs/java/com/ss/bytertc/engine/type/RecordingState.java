/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): state of a local recording
 * (RECORDING_STATE_ERROE spelt as the callers spell it).
 */
package com.ss.bytertc.engine.type;

public enum RecordingState {
    RECORDING_STATE_ERROE,
    RECORDING_STATE_PROCESSING,
    RECORDING_STATE_SUCCESS
}
