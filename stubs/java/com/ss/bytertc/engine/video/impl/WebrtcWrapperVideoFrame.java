/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine's wrapper around its native
 * frames. b() is the body of the wrapper's posted release task; no native frames exist here, so
 * it does nothing.
 */
package com.ss.bytertc.engine.video.impl;

public class WebrtcWrapperVideoFrame {
    public static void b(WebrtcWrapperVideoFrame frame) {
    }
}
