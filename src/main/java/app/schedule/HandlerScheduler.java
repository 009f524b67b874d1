/*
 * Extends n_2 with an Android Handler: each task is wrapped in a ScheduledRunnable and posted to
 * the handler with its delay converted to milliseconds. Direct scheduling returns that runnable,
 * whose dispose removes it from the handler. Workers also tag each message with themselves, so one
 * removeCallbacksAndMessages call drops all their pending work. Errors thrown by a task go to
 * RxJavaPlugins.onError instead of escaping into the handler's Looper.
 */
package app.schedule;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import qx.n_2;

import io.reactivex.disposables.Disposable;

import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends n_2 {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override public final Disposable c(final Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        final ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        // unit.toMillis truncates, so a delay of 1500 microseconds becomes 1 ms; a zero delay
        // still goes through the message queue and never runs inline.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    @Override public final c_2 a() {
        // Each call returns a fresh worker with async false, so its messages are never marked
        // asynchronous.
        return new HandlerWorker(handler, false);
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {

        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed; // Tracked solely for isDisposed().

        public ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override public final void dispose() {
            // removeCallbacks only stops a run that hasn't started; a run already in progress or
            // finished is unaffected, though disposed still becomes true.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override public final void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override public final boolean isDisposed() {
            return disposed;
        }
    }

    public static final class HandlerWorker extends n_2.c_2 {

        public final Handler handler;
        public final boolean async;

        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override public final Disposable c(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            // Once disposed, the worker takes no new work and returns the shared empty disposable
            // without touching the handler.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));
            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }
            return scheduled;
        }

        @Override public final void dispose() {
            disposed = true;
            // Removes only messages whose obj is this worker, so tasks posted directly through the
            // scheduler on the same handler remain queued.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override public final boolean isDisposed() {
            return disposed;
        }
    }
}
