/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): details of the first decoded remote video
 * frame.
 */
package com.ss.bytertc.engine.data;

public class VideoFrameInfo {
}
