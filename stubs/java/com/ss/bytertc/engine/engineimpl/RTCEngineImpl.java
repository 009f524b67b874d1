/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the legacy engine object. d() is the
 * body of a task the engine posts; no engine runs here, so it does nothing.
 */
package com.ss.bytertc.engine.engineimpl;

public class RTCEngineImpl {
    public static void d(RTCEngineImpl engine) {
    }
}
