/*
 * Stand-in for ByteDance RealX RXVideoMemory (RTC frame memory pool, not rebuilt). a() is the body
 * of the pool's posted release task; there is no native memory here, so it does nothing.
 */
package com.bytedance.realx.video.memory;

public class RXVideoMemory {
    public static void a(RXVideoMemory memory) {
    }
}
