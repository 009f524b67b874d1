package kg;

import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the spans of a trace; callers add what createSpan returns to spans.
 */
public final class TraceRecorder {
    public final List<Timer> spans = Collections.synchronizedList(new ArrayList<>());

    /** The span point for timer, or null when there is no timer. */
    public Timer createSpan(Timer timer) {
        return timer;
    }
}
