/*
 * Stand-in for ByteDance RealX AndroidOpenGLTextureMemoryHelper (RTC texture pool, not rebuilt).
 * a() is the body of the helper's posted GL task; no textures are pooled here, so it does nothing.
 */
package com.bytedance.realx.video.memory.helper;

public class AndroidOpenGLTextureMemoryHelper {
    public static void a(AndroidOpenGLTextureMemoryHelper helper) {
    }
}
