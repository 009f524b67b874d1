/*
 * Callback interface for push outcomes: failures, user id, tags, events and results.
 */
package app.push;

public interface PushReporter {
    void reportFailure(String operation, String message);

    void setUserId(String userId);

    void setTag(String key, String value);

    void trackEvent(String name, String value);

    void reportResult(String name, String value);
}
