/*
 * Stand-in for ByteDance RealX CameraVideoCapturer (RTC camera capture, not rebuilt): the capturer
 * type and its media-recorder callback, which the deprecated recording calls take.
 */
package com.bytedance.realx.video;

public interface CameraVideoCapturer {
    interface MediaRecorderHandler {
    }
}
