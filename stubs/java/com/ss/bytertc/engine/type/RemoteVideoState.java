/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): state of a remote video stream.
 */
package com.ss.bytertc.engine.type;

public enum RemoteVideoState {
    REMOTE_VIDEO_STATE_STOPPED,
    REMOTE_VIDEO_STATE_STARTING,
    REMOTE_VIDEO_STATE_DECODING,
    REMOTE_VIDEO_STATE_FROZEN,
    REMOTE_VIDEO_STATE_FAILED
}
