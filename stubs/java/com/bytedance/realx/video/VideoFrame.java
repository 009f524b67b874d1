/*
 * Stand-in for ByteDance RealX VideoFrame (RTC frame, not rebuilt): only the buffer kinds whose
 * type codes the engine's native code asks for; no frames pass here.
 */
package com.bytedance.realx.video;

public class VideoFrame {
    public interface I420Buffer {
    }

    public interface NV12Buffer {
    }

    public interface TextureBuffer {
    }
}
