package sync;

/**
 * Blocks run inside a synchronization guard (one database transaction).
 */
public final class SyncGuard {
    private SyncGuard() {
    }

    /** A block whose result is returned from the guarded section. */
    public interface GuardedBlock<T> {
        T runGuarded();
    }
}
