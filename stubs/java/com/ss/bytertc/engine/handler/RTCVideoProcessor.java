/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine side of a registered local
 * video processor. a() is the body of the registration task the engine posts; no engine runs
 * here, so it does nothing.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.video.IVideoProcessor;

public class RTCVideoProcessor {
    public static void a(RTCVideoProcessor owner, VideoPixelFormat format, IVideoProcessor processor) {
    }
}
