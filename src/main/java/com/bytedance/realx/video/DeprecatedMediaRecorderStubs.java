/*
 * Keeps two deprecated recording entry points that throw UnsupportedOperationException on every
 * call, so a caller gets a runtime failure instead of a silent no-op. Neither method reads its
 * arguments.
 */
package com.bytedance.realx.video;

import android.media.MediaRecorder;

public final class DeprecatedMediaRecorderStubs {
    @Deprecated
    public static void startRecording(CameraVideoCapturer cameraVideoCapturer, MediaRecorder mediaRecorder, CameraVideoCapturer.MediaRecorderHandler mediaRecorderHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }

    @Deprecated
    public static void stopRecording(CameraVideoCapturer cameraVideoCapturer, CameraVideoCapturer.MediaRecorderHandler mediaRecorderHandler) {
        throw new UnsupportedOperationException("Deprecated and not implemented.");
    }
}
