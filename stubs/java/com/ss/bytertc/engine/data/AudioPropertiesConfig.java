/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): settings of the audio properties report.
 */
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
    /** Report interval in ms; 0 or less turns the report off. */
    public int interval;
    public boolean enableSpectrum;
    public boolean enableVad;

    public AudioPropertiesConfig(int interval, boolean enableSpectrum, boolean enableVad) {
        this.interval = interval;
        this.enableSpectrum = enableSpectrum;
        this.enableVad = enableVad;
    }
}
