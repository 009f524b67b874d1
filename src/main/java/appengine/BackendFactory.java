/*
 * Holds four untyped fields whose meaning depends on how the object is built. The four-argument
 * form treats them as javax.inject Providers, and get() builds a JobInfoScheduler from the
 * context, event store and scheduler config. The shared singleton from getInstance uses mode 0,
 * which leaves every field null, so callers such as AppResources rely on the fields being assigned
 * before they read them.
 */
package appengine;

import android.content.Context;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.fragment.app.FragmentActivity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class BackendFactory implements Provider<Object> {
    public static BackendFactory instance;
    public Object contextProvider;
    public Object eventStoreProvider;
    public Object schedulerConfigProvider;
    public Object clockProvider;

    public BackendFactory(Object contextProvider, Object eventStoreProvider, Object schedulerConfigProvider, Object clockProvider) {
        this.contextProvider = contextProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.schedulerConfigProvider = schedulerConfigProvider;
        this.clockProvider = clockProvider;
    }

    public static synchronized BackendFactory getInstance() {
        BackendFactory backendFactory;
        synchronized (BackendFactory.class) {
            if (instance == null) {
                // Mode 0 skips field setup; only mode 1 fills the fields with empty collections.
                instance = new BackendFactory(0);
            }
            backendFactory = instance;
        }
        return backendFactory;
    }

    /**
     * Treats schedulerConfigProvider as a WeakReference to an activity; returns null when the
     * field is null or the activity has been garbage collected.
     */
    public final FragmentActivity getFragment() {
        Object reference = this.schedulerConfigProvider;
        if (((WeakReference) reference == null) == true) {
            return null;
        }
        return (FragmentActivity) ((WeakReference) reference).get();
    }

    public BackendFactory(int mode) {
        if (mode != 1) {
            return;
        }
        this.contextProvider = new ArrayMap();
        this.eventStoreProvider = new SparseArray();
        this.schedulerConfigProvider = new ArraySet();
        this.clockProvider = new ArrayMap();
    }

    @Override
    public final Object get() {
        // Each Provider is queried on every get(), and a new JobInfoScheduler is built each time.
        Context context = (Context) ((Provider) this.contextProvider).get();
        EventStore eventStore = (EventStore) ((Provider) this.eventStoreProvider).get();
        SchedulerConfig config = (SchedulerConfig) ((Provider) this.schedulerConfigProvider).get();
        Clock clock = (Clock) ((Provider) this.clockProvider).get();
        return new JobInfoScheduler(context, eventStore, config);
    }
}
