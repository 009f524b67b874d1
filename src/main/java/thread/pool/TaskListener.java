package thread.pool;

/**
 * Marker for listeners that are notified when a {@link TrackedTask} finishes.
 */
public interface TaskListener {
}
