/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): clockwise rotation of a video frame.
 */
package com.ss.bytertc.engine.data;

public enum VideoRotation {
    VIDEO_ROTATION_0(0),
    VIDEO_ROTATION_90(90),
    VIDEO_ROTATION_180(180),
    VIDEO_ROTATION_270(270);

    private final int value;

    VideoRotation(int value) {
        this.value = value;
    }

    /** The rotation in degrees. */
    public int value() {
        return value;
    }
}
