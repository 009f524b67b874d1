package androidx.savedstate;

import android.os.Bundle;

public final class b_2 {
    public final c_2 a;
    public final SavedStateRegistry b;
    private final SavedStateRegistryController controller;

    public b_2(c_2 owner) {
        this.a = owner;
        this.controller = SavedStateRegistryController.create(owner);
        this.b = controller.getSavedStateRegistry();
    }

    // Must run while the owner is still INITIALIZED: attaches the Recreator and restores the
    // registry from "androidx.lifecycle.BundlableSavedStateRegistry.key" of savedState.
    public final void a(Bundle savedState) {
        controller.performRestore(savedState);
    }

    // Writes the registry's restored and provided state under the same key into outBundle.
    public final void b(Bundle outBundle) {
        controller.performSave(outBundle);
    }
}
