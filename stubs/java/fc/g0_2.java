package fc;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for a Facebook SDK internal (obfuscated fc.g0) that the served SDK version lacks: the
 * listeners waiting for a load, told with a(true) when it completes, and the "loading" flag e.
 */
public final class g0_2 {
    /** A listener waiting for the load; a(success) is called once it finished. */
    public interface a_2 {
        void a(boolean success);
    }

    public static final Queue<a_2> b = new ConcurrentLinkedQueue<>();

    public static final AtomicBoolean e = new AtomicBoolean(false);

    private g0_2() {
    }
}
