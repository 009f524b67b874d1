/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): audio properties of a local stream, as
 * reported by IRTCVideoEventHandler.onLocalAudioPropertiesReport.
 */
package com.ss.bytertc.engine.data;

public class LocalAudioPropertiesInfo {
    public AudioPropertiesInfo audioPropertiesInfo = new AudioPropertiesInfo();
}
