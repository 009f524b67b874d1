package callback;

/** Receives one event (or item) at a time. */
public interface EventListener<T> {
    void onEvent(T event);
}
