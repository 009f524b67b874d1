/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): kind of video device in a device
 * state change.
 */
package com.ss.bytertc.engine.type;

public enum VideoDeviceType {
    VIDEO_DEVICE_TYPE_UNKNOWN,
    VIDEO_DEVICE_TYPE_RENDER_DEVICE,
    VIDEO_DEVICE_TYPE_CAPTURE_DEVICE,
    VIDEO_DEVICE_TYPE_SCREEN_CAPTURE_DEVICE
}
