package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Executors for camera callbacks: one that runs on the calling thread, one that posts to the main thread.
 */
public final class CameraExecutors {
    private static final Executor DIRECT = Runnable::run;
    private static volatile Executor main;

    private CameraExecutors() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }

    public static Executor mainExecutor() {
        Executor executor = main;
        if (executor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            executor = handler::post;
            main = executor;
        }
        return executor;
    }
}
