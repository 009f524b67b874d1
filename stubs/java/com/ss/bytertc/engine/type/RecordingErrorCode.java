/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): error reported with a recording
 * state update.
 */
package com.ss.bytertc.engine.type;

public enum RecordingErrorCode {
    RECORDING_ERROR_CODE_OK,
    RECORDING_ERROR_CODE_NO_PERMISSION,
    RECORDING_ERROR_CODE_NOT_SUPPORT,
    RECORDING_ERROR_CODE_OTHER
}
