package devtools;

/**
 * Debug-build developer tools. Created once at start-up; start() runs the callback given to it,
 * once, on the thread that calls it (the main thread). A callback that is not a Runnable is only
 * kept.
 */
public final class DevToolManager {
    public static volatile DevToolManager instance;
    public Object callback;
    private boolean started;

    public void start() {
        Object task;
        synchronized (this) {
            if (started || callback == null) {
                return;
            }
            started = true;
            task = callback;
        }
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        }
    }
}
