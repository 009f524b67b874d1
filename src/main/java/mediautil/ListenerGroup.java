package mediautil;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A set of listeners that each receive the events sent to the group.
 */
public final class ListenerGroup<T> {
    private final CopyOnWriteArraySet<T> listeners = new CopyOnWriteArraySet<>();

    /** One event, delivered by calling it once per listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    public void add(T listener) {
        listeners.add(listener);
    }

    public void remove(T listener) {
        listeners.remove(listener);
    }

    public void send(Event<T> event) {
        for (T listener : listeners) {
            event.invoke(listener);
        }
    }
}
