/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine's TextureView renderer (not
 * rebuilt). k() is the body of the task that binds a TextureView; nothing renders here, so it
 * does nothing.
 */
package com.ss.bytertc.engine.mediaio;

import android.view.TextureView;

public class TextureEglRenderer {
    public static void k(TextureEglRenderer renderer, TextureView view) {
    }
}
