/*
 * Stand-in for ByteDance RealX EglRenderer (RTC SDK renderer, not rebuilt). The static members are
 * the bodies of the renderer's posted tasks; the renderer is not rebuilt, so they do nothing.
 */
package com.bytedance.realx.video;

import android.os.Looper;

public class EglRenderer {
    /** Creates the renderer's EGL surface on its thread; no-op here. */
    public static void e(EglRenderer renderer, EglBase.Context sharedContext, int[] configAttributes) {
    }

    public static void handleRelease(EglRenderer renderer) {
    }

    public static void handleLooper(EglRenderer renderer, Looper looper) {
    }

    public static void updateRenderRect(EglRenderer renderer, float left, float top, float right, float bottom) {
    }
}
