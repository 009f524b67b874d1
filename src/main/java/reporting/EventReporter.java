package reporting;

import analytics.EventSink;

/**
 * An analytics sink that reports each named event with its parameters.
 */
public interface EventReporter extends EventSink {
}
