/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): main (camera) or screen stream.
 */
package com.ss.bytertc.engine.data;

public enum StreamIndex {
    STREAM_INDEX_MAIN,
    STREAM_INDEX_SCREEN
}
