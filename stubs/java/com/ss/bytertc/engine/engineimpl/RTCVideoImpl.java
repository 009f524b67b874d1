/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine returned by
 * RTCVideo.createRTCVideo. It keeps what it was created with; c() and f() are the bodies of tasks
 * the engine posts to its threads and do nothing here, as no engine runs.
 */
package com.ss.bytertc.engine.engineimpl;

import android.content.Context;

import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;

public class RTCVideoImpl extends RTCVideo {
    final Context context;
    final String appId;
    final IRTCVideoEventHandler handler;

    public RTCVideoImpl(Context context, String appId, IRTCVideoEventHandler handler) {
        this.context = context;
        this.appId = appId;
        this.handler = handler;
    }

    public static void c(RTCVideoImpl video, Object argument) {
    }

    public static void f(RTCVideoImpl video) {
    }
}
