package support;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scopes tied to a screen's lifecycle.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    /** The owner's lifecycle scope: its jobs are cancelled when the owner is destroyed. */
    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
