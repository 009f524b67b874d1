/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): error reported with a local
 * video state change.
 */
package com.ss.bytertc.engine.type;

public enum LocalVideoStreamError {
    LOCAL_VIDEO_STREAM_ERROR_OK,
    LOCAL_VIDEO_STREAM_ERROR_FAILURE,
    LOCAL_VIDEO_STREAM_ERROR_DEVICE_NO_PERMISSION,
    LOCAL_VIDEO_STREAM_ERROR_DEVICE_BUSY,
    LOCAL_VIDEO_STREAM_ERROR_DEVICE_NOT_FOUND,
    LOCAL_VIDEO_STREAM_ERROR_CAPTURE_FAILURE,
    LOCAL_VIDEO_STREAM_ERROR_ENCODE_FAILURE
}
