/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): audio properties of a remote stream, as
 * reported by IRTCVideoEventHandler.onRemoteAudioPropertiesReport.
 */
package com.ss.bytertc.engine.data;

public class RemoteAudioPropertiesInfo {
    public RemoteStreamKey streamKey;
    public AudioPropertiesInfo audioPropertiesInfo = new AudioPropertiesInfo();
}
