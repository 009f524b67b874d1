package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.n_2;

import java.util.Map;
import java.util.Objects;

public final class b_2 {
    public final c_2 a;
    public final a_2 b;

    public b_2(c_2 owner) {
        this.a = owner;
        this.b = new a_2();
    }

    public final void a(Bundle savedState) {
        Lifecycle lifecycle = this.a.getLifecycle();
        if (!(((n_2) lifecycle).c == Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        }
        lifecycle.a(new Recreator(this.a));
        a_2 registry = this.b;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public final void b(Bundle outBundle) {
        a_2 registry = this.b;
        Objects.requireNonNull(registry);
        Bundle components = new Bundle();
        Bundle restored = registry.b;
        if (restored != null) {
            components.putAll(restored);
        }
        j.b_2.d_2 iterator = registry.a.c();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a_2.b_2) entry.getValue()).a());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
