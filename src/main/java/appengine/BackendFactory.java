package appengine;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.l_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.lang.ref.WeakReference;

public final class BackendFactory implements py.a_2 {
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
                instance = new BackendFactory(0);
            }
            backendFactory = instance;
        }
        return backendFactory;
    }

    public final l_2 getFragment() {
        Object reference = this.schedulerConfigProvider;
        if (((WeakReference) reference == null) == true) {
            return null;
        }
        return (l_2) ((WeakReference) reference).get();
    }

    public BackendFactory(int mode) {
        if (mode != 1) {
            return;
        }
        this.contextProvider = new h0.a_2();
        this.eventStoreProvider = new SparseArray();
        this.schedulerConfigProvider = new h0.d_2();
        this.clockProvider = new h0.a_2();
    }

    @Override
    public final Object get() {
        Context context = (Context) ((py.a_2) this.contextProvider).get();
        hd.d_2 eventStore = (hd.d_2) ((py.a_2) this.eventStoreProvider).get();
        SchedulerConfig config = (SchedulerConfig) ((py.a_2) this.schedulerConfigProvider).get();
        jd.a_2 clock = (jd.a_2) ((py.a_2) this.clockProvider).get();
        return new gd.a_2(context, eventStore, config);
    }
}
