package events;

import java.util.HashSet;
import java.util.Set;

/**
 * What Web2FragmentTranslucent registers when it is created (registry.register(entry)). The code
 * names no reader of it, so the registry only keeps what is registered, once each.
 */
public final class EventRegistry {
    public static final EventRegistry registry = new EventRegistry();
    public static final Object entry = new Object();

    private final Set<Object> entries = new HashSet<>();

    private EventRegistry() {
    }

    public synchronized void register(Object e) {
        entries.add(e);
    }
}
