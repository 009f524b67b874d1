package kg;

import com.google.firebase.perf.util.Timer;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the time points of a traced operation; callers add what createTrace returns to spans.
 */
public final class SpanRecorder {
    public final List<Timer> spans = Collections.synchronizedList(new ArrayList<>());

    /** The trace point for timer, or null when there is no timer. */
    public Timer createTrace(Timer timer) {
        return timer;
    }
}
