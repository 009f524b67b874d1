/*
 * Defers a rectangle update given as left, top, right and bottom floats. Type 0 sends it to
 * EglRenderer.updateRenderRect, and any other type sends it to XWindowImpl.updateWindowRect.
 */
package com.bytedance.realx.video;

import com.galravan.xeengine.xnative.XWindowImpl;

public final class RenderRectRunnable implements Runnable {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final Object target;
    public final int type;

    /**
     * The four floats are stored in parameter order as left, top, right and bottom, and run passes
     * them on in that same order.
     */
    public RenderRectRunnable(Object obj, float f, float f2, float f3, float f4, int i) {
        this.type = i;
        this.target = obj;
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        if (i == 0) {
            EglRenderer.updateRenderRect((EglRenderer) this.target, this.left, this.top, this.right, this.bottom);
        } else {
            XWindowImpl.updateWindowRect((XWindowImpl) this.target, this.left, this.top, this.right, this.bottom);
        }
    }
}
