package playback;

/**
 * Collects playback work into one pending action that runs when the controller's task flushes it.
 */
public class PlaybackController {
    /** The action waiting to run, or null. */
    public volatile Runnable pending;
    public final Task task = new Task(this);

    /** Runs and clears the pending action, if any. */
    public void flush() {
        Runnable action;
        synchronized (this) {
            action = pending;
            pending = null;
        }
        if (action != null) {
            action.run();
        }
    }

    /** The posted task of a controller; outer is the controller it flushes. */
    public static final class Task {
        public final PlaybackController outer;

        public Task(PlaybackController outer) {
            this.outer = outer;
        }
    }
}
