/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): colour space of a video frame
 * (carried from frame to frame only).
 */
package com.ss.bytertc.engine.data;

public enum ColorSpace {
    COLOR_SPACE_UNKNOWN,
    COLOR_SPACE_YCBCR_BT601_LIMITED_RANGE,
    COLOR_SPACE_YCBCR_BT601_FULL_RANGE,
    COLOR_SPACE_YCBCR_BT709_LIMITED_RANGE,
    COLOR_SPACE_YCBCR_BT709_FULL_RANGE
}
