/*
 * Defers a call that needs only an int, picked by type. Type 0 reports a result to
 * RXScreenCaptureService, type 1 releases a texture through TextureHelper, and any other type
 * forwards a network quality value.
 */
package com.bytedance.realx.video;

import app.call.CallManager;
import com.ss.bytertc.engine.utils.TextureHelper;
import listener.CallLifecycleListener;

public final class IntTaskRunnable implements Runnable {
    public final int value;
    public final int type;

    public IntTaskRunnable(int i, int i2) {
        this.type = i2;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            RXScreenCaptureService.handleResult(this.value);
        } else if (i == 1) {
            TextureHelper.releaseTexture(this.value);
        } else {
            int i2 = this.value;
            // The listener is read when the task runs, not when it is built, and a null listener
            // drops the value.
            CallLifecycleListener callLifecycleListener = CallManager.instance.callListener;
            if (callLifecycleListener != null) {
                callLifecycleListener.onNetworkQuality(i2);
            }
        }
    }
}
