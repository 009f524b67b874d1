/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): which camera captures.
 */
package com.ss.bytertc.engine.data;

public enum CameraId {
    CAMERA_ID_FRONT,
    CAMERA_ID_BACK
}
