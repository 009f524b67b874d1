/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): options given with
 * RTCVideo.registerLocalVideoProcessor.
 */
package com.ss.bytertc.engine.video;

public class VideoPreprocessorConfig {
    public VideoPreprocessorConfig() {
    }
}
