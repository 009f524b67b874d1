package analytics;

/**
 * Something analytics events can be handed to, such as a log client that stores or uploads them.
 */
public interface AnalyticsSink {
    void log(AnalyticsEvent event);
}
