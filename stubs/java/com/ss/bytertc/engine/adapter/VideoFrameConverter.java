/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine's frame-format converter.
 * d() is the body of the converter's posted buffer-release task; no native buffers exist here, so
 * it does nothing.
 */
package com.ss.bytertc.engine.adapter;

public class VideoFrameConverter {
    public static void d(ByteBufferHolder holder) {
    }

    /** A converted buffer waiting to be released. */
    public static class ByteBufferHolder {
    }
}
