/*
 * Stand-in for ByteDance RealX YuvConverter (RTC colour conversion, not rebuilt). a() is the body
 * of the converter's posted buffer-release task; buffers here are plain heap buffers, so it does
 * nothing.
 */
package com.bytedance.realx.video.utils;

import java.nio.ByteBuffer;

public class YuvConverter {
    public static void a(ByteBuffer buffer) {
    }
}
