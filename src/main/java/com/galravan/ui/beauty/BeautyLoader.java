/*
 * Stand-in for the Galravan beauty SDK's BeautyLoader (private beauty engine, not rebuilt): the base
 * of the app's BeautyRenderer. It keeps the context and the per-GL-thread state slot, but the
 * effect engine and its models are not part of this build, so the loader never becomes ready:
 * h stays false, isAvailable() is false and the renderer passes frames through unchanged.
 */
package com.galravan.ui.beauty;

import android.content.Context;

import com.cm.beauty.frame.FrameProcessor;

public class BeautyLoader {
    /** True once the engine is loaded and frames may be rendered. */
    public volatile boolean h;
    public final StateHolder stateHolder = new StateHolder();
    protected Context context;

    public BeautyLoader() {
    }

    public boolean isAvailable() {
        return h && stateHolder.state != null;
    }

    /** Keeps the application context for loading. */
    public void f(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** Starts loading the engine; without the engine in this build nothing is loaded. */
    public void h() {
        h = false;
    }

    /** Releases the GL-side state; called when the GL environment goes away. */
    public void c() {
        h = false;
        stateHolder.state = null;
    }

    /** The frame-processing state bound to the GL thread, or null before it is created. */
    public static final class StateHolder {
        public volatile FrameProcessor state;
    }
}
