package analytics;

import android.os.Bundle;

/** Where the analytics tracker hands its named events. */
public interface EventSink {
    void report(String name, Bundle params);
}
