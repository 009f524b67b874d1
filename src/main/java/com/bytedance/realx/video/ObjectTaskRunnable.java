/*
 * Defers a call that takes a target and a second argument, and the type code decides which static
 * handler runs and what both objects are cast to. Types 0 to 4 cover camera frame bytes, three
 * CameraCapturer calls taking an AtomicInteger, AtomicReference or AtomicBoolean, and an
 * EglRenderer looper. Any other type passes a MediaProjection to ScreenAudioCaptureAndroidManager.
 */
package com.bytedance.realx.video;

import android.media.projection.MediaProjection;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObjectTaskRunnable implements Runnable {
    public final Object target;
    public final int type;
    public final Object argument;

    /**
     * The parameters come as target, argument and then type. An argument of the wrong class throws
     * ClassCastException when the task runs, not here.
     */
    public ObjectTaskRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                Camera1Session$3.handleFrameData((Camera1Session$3) this.target, (byte[]) this.argument);
                return;
            case 1:
                CameraCapturer.handleCounter((CameraCapturer) this.target, (AtomicInteger) this.argument);
                return;
            case 2:
                CameraCapturer.handleReference((CameraCapturer) this.target, (AtomicReference) this.argument);
                return;
            case 3:
                CameraCapturer.handleFlag((CameraCapturer) this.target, (AtomicBoolean) this.argument);
                return;
            case 4:
                EglRenderer.handleLooper((EglRenderer) this.target, (Looper) this.argument);
                return;
            default:
                ScreenAudioCaptureAndroidManager.handleProjection((ScreenAudioCaptureAndroidManager) this.target, (MediaProjection) this.argument);
                return;
        }
    }
}
