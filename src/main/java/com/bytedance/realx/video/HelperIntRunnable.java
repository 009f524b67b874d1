/*
 * Defers one handler call with a target and an int. Type 0 passes the value to
 * SurfaceTextureHelper.handleRotation, and any other type passes it to
 * LightningRenderImpl$1.handleResult. Type and value are final, so repeated runs repeat the same
 * call.
 */
package com.bytedance.realx.video;

import com.galravan.xeengine.lightningrender.LightningRenderImpl$1;

public final class HelperIntRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int type;

    public HelperIntRunnable(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            SurfaceTextureHelper.handleRotation((SurfaceTextureHelper) this.target, this.value);
        } else {
            LightningRenderImpl$1.handleResult((LightningRenderImpl$1) this.target, this.value);
        }
    }
}
