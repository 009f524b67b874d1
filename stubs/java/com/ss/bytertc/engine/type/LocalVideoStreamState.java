/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): state of the local video stream.
 */
package com.ss.bytertc.engine.type;

public enum LocalVideoStreamState {
    LOCAL_VIDEO_STREAM_STATE_STOPPED,
    LOCAL_VIDEO_STREAM_STATE_RECORDING,
    LOCAL_VIDEO_STREAM_STATE_ENCODING,
    LOCAL_VIDEO_STREAM_STATE_FAILED
}
