/*
 * Defers a size update that passes width and height to a handler chosen by type. Type 0 goes to
 * SurfaceTextureHelper, type 1 to SurfaceViewRenderer, type 2 to XEngineRenderThread, and any
 * other code to XWindowImpl.
 */
package com.bytedance.realx.video;

import com.galravan.xeengine.game.XEngineRenderThread;
import com.galravan.xeengine.xnative.XWindowImpl;

public final class SurfaceIntsRunnable implements Runnable {
    public final Object target;
    public final int height;
    public final int width;
    public final int type;

    /**
     * The first int is stored as width and the second as height, and every handler receives them
     * in that order.
     */
    public SurfaceIntsRunnable(Object obj, int i, int i2, int i3) {
        this.type = i3;
        this.target = obj;
        this.width = i;
        this.height = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            SurfaceTextureHelper.handleSize((SurfaceTextureHelper) this.target, this.width, this.height);
        } else if (i == 1) {
            SurfaceViewRenderer.handleFrameSize((SurfaceViewRenderer) this.target, this.width, this.height);
        } else if (i != 2) {
            XWindowImpl.handleWindowSize((XWindowImpl) this.target, this.width, this.height);
        } else {
            XEngineRenderThread.handleSurfaceSize((XEngineRenderThread) this.target, this.width, this.height);
        }
    }
}
