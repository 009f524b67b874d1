package qx;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * An RxJava scheduler whose subclasses run work through c (run after a delay) and make workers
 * through a.
 */
public abstract class n_2 extends Scheduler {
    /** Runs run after delay; disposing the result cancels it. */
    public abstract Disposable c(Runnable run, long delay, TimeUnit unit);

    /** A new worker. */
    public abstract c_2 a();

    @Override
    public Worker createWorker() {
        return a();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return c(run, delay, unit);
    }

    /** A worker of the scheduler: its work runs in order and stops when it is disposed. */
    public abstract static class c_2 extends Worker {
        public abstract Disposable c(Runnable run, long delay, TimeUnit unit);

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            return c(run, delay, unit);
        }
    }
}
