/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): audio properties of one stream.
 */
package com.ss.bytertc.engine.data;

public class AudioPropertiesInfo {
    /** Linear volume, 0 (silence) to 255. */
    public int linearVolume;
}
