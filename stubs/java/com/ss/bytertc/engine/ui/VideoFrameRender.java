/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine's YUV frame renderer (not
 * rebuilt). b() and d() are the bodies of its posted tasks; nothing renders here, so they do
 * nothing.
 */
package com.ss.bytertc.engine.ui;

import java.nio.ByteBuffer;

public class VideoFrameRender {
    /** Hands the Y, U and V planes of a frame to the renderer. */
    public static void b(ByteBuffer y, ByteBuffer u, ByteBuffer v) {
    }

    public static void d() {
    }
}
