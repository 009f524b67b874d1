/*
 * Defers one of two SurfaceTextureHelper calls on a fixed helper. Type 0 runs handleRelease, and
 * any other type runs handleStop.
 */
package com.bytedance.realx.video;

public final class SurfaceTextureHelperRunnableB implements Runnable {
    public final SurfaceTextureHelper helper;
    public final int type;

    public SurfaceTextureHelperRunnableB(SurfaceTextureHelper surfaceTextureHelper, int i) {
        this.type = i;
        this.helper = surfaceTextureHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            SurfaceTextureHelper.handleRelease(this.helper);
        } else {
            SurfaceTextureHelper.handleStop(this.helper);
        }
    }
}
