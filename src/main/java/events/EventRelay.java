package events;

/**
 * Passes events on to receivers.
 */
public final class EventRelay {
    private EventRelay() {
    }

    public interface Receiver {
        void dispatchEvent(Event event);
    }
}
