package scheduler;

/**
 * Process-wide queue of deferred work; each entry runs its work when executed.
 */
public final class TaskQueue {
    public static final TaskQueue instance = new TaskQueue();

    private TaskQueue() {
    }

    /** One queued piece of work. */
    public static final class Entry {
        private final Runnable work;

        public Entry(Runnable work) {
            this.work = work;
        }

        public void execute() {
            work.run();
        }
    }
}
