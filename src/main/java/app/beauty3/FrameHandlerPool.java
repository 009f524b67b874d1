package app.beauty3;

import android.os.Handler;
import android.os.HandlerThread;

/** The handler threads that frame holders are recycled on; each is started on first use. */
public final class FrameHandlerPool {
    /** Hands the shared pool to the holders. */
    public static final class Provider {
        public final FrameHandlerPool pool = new FrameHandlerPool();
    }

    public static final Provider PROVIDER = new Provider();

    public final Worker[] handlers = new Worker[1];

    public synchronized void ensure(int index) {
        if (handlers[index] == null) {
            handlers[index] = new Worker("frame-holder-" + index);
        }
    }

    /** One handler thread. */
    public static final class Worker {
        public final Handler handler;

        Worker(String name) {
            HandlerThread thread = new HandlerThread(name);
            thread.start();
            handler = new Handler(thread.getLooper());
        }

        /** Drops the work still queued for a holder. */
        public void reset() {
            handler.removeCallbacksAndMessages(null);
        }

        public void release(RecyclableFrameHolder holder) {
            holder.released = true;
            holder.release();
        }
    }
}
