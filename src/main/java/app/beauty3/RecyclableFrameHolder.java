/*
 * Pooled per-frame record whose handle, flags and state are volatile, so a write on one thread is
 * seen by others; running starts true and state is the shared PreprocessorHolder instance.
 */
package app.beauty3;

import camera.preprocess.PreprocessorHolder;

import pool.Poolable;

public final class RecyclableFrameHolder implements Poolable {
    public volatile BeautyHandle handle;
    public volatile boolean released;
    public volatile boolean running = true;
    public int poolIndex;
    public FrameHandlerPool.Provider poolProvider = FrameHandlerPool.PROVIDER;
    public volatile PreprocessorHolder state;
    /**
     * Plain int, not volatile, starting at zero.
     */
    public int refCount;

    public RecyclableFrameHolder() {
        state = PreprocessorHolder.getInstance();
        refCount = 0;
    }

    @Override
    public void recycle() {

    }

    @Override
    public void release() {
    }

    @Override
    public void retain() {

    }

    @Override
    public void getId() {

    }


}
