package analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The analytics sinks of the process by name. Guarded by the map itself; a sink registered under
 * a name already taken replaces the earlier one.
 */
public final class AnalyticsRegistry {
    public static final Map<String, AnalyticsSink> clients = new HashMap<>();

    private AnalyticsRegistry() {
    }
}
