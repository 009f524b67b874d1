package resource;

/**
 * Resources that are closed together exactly once: closing closes closeable, releases releasable,
 * then tells listener. Callers hold lock while checking and setting closed.
 */
public final class ReleasableResources {
    public interface Closer {
        void close();
    }

    public interface Releasable {
        void release();
    }

    public interface Listener {
        void onClosed();
    }

    public final Object lock = new Object();
    public boolean closed;
    public final Closer closeable;
    public final Releasable releasable;
    public final Listener listener;

    public ReleasableResources(Closer closeable, Releasable releasable, Listener listener) {
        this.closeable = closeable;
        this.releasable = releasable;
        this.listener = listener;
    }
}
