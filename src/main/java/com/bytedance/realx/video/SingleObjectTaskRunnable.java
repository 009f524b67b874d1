/*
 * Defers a single-target action by type. Type 0 runs a CameraCapturer capture task, type 1
 * releases a ByteBuffer through JavaI420Buffer, type 2 stops RXScreenCaptureService, type 3 stops
 * ScreenAudioCaptureAndroidManager, and any other code releases a Texture2DToWebRTCVideoFrame.
 */
package com.bytedance.realx.video;

import java.nio.ByteBuffer;

public final class SingleObjectTaskRunnable implements Runnable {
    public final Object target;
    public final int type;

    public SingleObjectTaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            CameraCapturer.handleCaptureTask((CameraCapturer) this.target);
        } else if (i == 1) {
            JavaI420Buffer.releaseByteBuffer((ByteBuffer) this.target);
        } else if (i != 2) {
            if (i != 3) {
                Texture2DToWebRTCVideoFrame.handleRelease((Texture2DToWebRTCVideoFrame) this.target);
                return;
            }
            ScreenAudioCaptureAndroidManager.handleStop((ScreenAudioCaptureAndroidManager) this.target);
        } else {
            RXScreenCaptureService.handleStop((RXScreenCaptureService) this.target);
        }
    }
}
