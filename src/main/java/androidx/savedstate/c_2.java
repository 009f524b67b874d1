/*
 * Narrows SavedStateRegistryOwner to the owner type that b_2 wraps and restores.
 */
package androidx.savedstate;

public interface c_2 extends SavedStateRegistryOwner {
    SavedStateRegistry getSavedStateRegistry();
}
