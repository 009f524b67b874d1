/*
 * Defers a no-argument action on one target object, and the type code picks both the action and
 * the class the target is cast to. Codes 0 to 7 cover camera, renderer, ByteBuffer, screen
 * capture, audio capture, latch, surface texture and texture conversion actions. Any other code
 * releases a TextureBufferImpl. A target of the wrong class fails with ClassCastException only
 * when the task runs.
 */
package com.bytedance.realx.video;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public final class ObjectActionRunnable implements Runnable {
    public final Object target;
    public final int type;

    public ObjectActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CameraCapturer.handleCameraTask((CameraCapturer) this.target);
                return;
            case 1:
                EglRenderer.handleRelease((EglRenderer) this.target);
                return;
            case 2:
                JavaI420Buffer.freeByteBuffer((ByteBuffer) this.target);
                return;
            case 3:
                RXScreenCaptureService.handleStart((RXScreenCaptureService) this.target);
                return;
            case 4:
                ScreenAudioCaptureAndroidManager.handleStart((ScreenAudioCaptureAndroidManager) this.target);
                return;
            case 5:
                ((CountDownLatch) this.target).countDown();
                return;
            case 6:
                SurfaceTextureHelper.handleFrame((SurfaceTextureHelper) this.target);
                return;
            case 7:
                Texture2DToWebRTCVideoFrame.handleInit((Texture2DToWebRTCVideoFrame) this.target);
                return;
            default:
                ((TextureBufferImpl) this.target).release();
                return;
        }
    }
}
