/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the encoder settings of the
 * local video stream: size in pixels, frames per second and bitrate bounds in kbps.
 */
package com.ss.bytertc.engine;

public class VideoEncoderConfig {
    public final int width;
    public final int height;
    public final int frameRate;
    public final int maxBitrate;
    public final int minBitrate;

    public VideoEncoderConfig(int width, int height, int frameRate, int maxBitrate, int minBitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.maxBitrate = maxBitrate;
        this.minBitrate = minBitrate;
    }
}
