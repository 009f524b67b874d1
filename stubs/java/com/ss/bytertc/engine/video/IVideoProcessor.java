/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): a custom processor the engine hands each
 * captured frame to before encoding (not called by the stand-in engine).
 */
package com.ss.bytertc.engine.video;

public abstract class IVideoProcessor {
    /** Returns the frame to send: the input itself or a new one. */
    public abstract VideoFrame processVideoFrame(VideoFrame frame);

    /** Called when the engine's GL environment is torn down; release GL resources here. */
    public void onGLEnvRelease() {
    }
}
