package callback;

/**
 * Receives the events of one IM source (received messages, notifications, status changes, ...).
 */
public interface EventCallback<T> {
    void onEvent(T event);
}
