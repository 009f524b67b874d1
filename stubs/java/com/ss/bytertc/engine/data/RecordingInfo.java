/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): details of a local recording, passed on
 * with a recording state update.
 */
package com.ss.bytertc.engine.data;

public class RecordingInfo {
}
