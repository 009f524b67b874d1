package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

/**
 * Uploads stored transport events; its store hands out the pending events of one context.
 */
public final class UploadScheduler {
    public final Store eventStore;

    public UploadScheduler(EventStore eventStore) {
        this.eventStore = new Store(eventStore);
    }

    /** The persisted events, read per transport context. */
    public static final class Store {
        private final EventStore delegate;

        public Store(EventStore delegate) {
            this.delegate = delegate;
        }

        public Iterable<PersistedEvent> queryFor(TransportContext context) {
            return delegate.loadBatch(context);
        }
    }
}
