/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): pixel layout of a video frame.
 */
package com.ss.bytertc.engine.data;

public enum VideoPixelFormat {
    kVideoPixelFormatUnknown,
    kVideoPixelFormatI420,
    kVideoPixelFormatNV12,
    kVideoPixelFormatNV21,
    kVideoPixelFormatRGBA,
    kVideoPixelFormatTexture2D,
    kVideoPixelFormatTextureOES
}
