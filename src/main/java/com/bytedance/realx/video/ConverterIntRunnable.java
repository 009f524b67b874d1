/*
 * Defers one static handler call that takes a target object and an int, with the handler picked by
 * a type code fixed at construction. Type 0 goes to TextureBufferImpl, type 1 goes to
 * LightningRenderImpl$3, and any other code goes to VideoFrameConverter.
 */
package com.bytedance.realx.video;

import com.galravan.xeengine.lightningrender.LightningRenderImpl$3;
import com.ss.bytertc.engine.utils.VideoFrameConverter;

public final class ConverterIntRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int type;

    public ConverterIntRunnable(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            TextureBufferImpl.handleTextureUpdate((TextureBufferImpl) this.target, this.value);
        } else if (i == 1) {
            LightningRenderImpl$3.handleStatus((LightningRenderImpl$3) this.target, this.value);
        } else {
            VideoFrameConverter.handleConversion((VideoFrameConverter) this.target, this.value);
        }
    }
}
