package perfstate;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Process-wide register of the objects that follow the app's foreground/background state. They are
 * held weakly; writers lock listeners.
 */
public final class AppStateTracker {
    private static final AppStateTracker INSTANCE = new AppStateTracker();

    public final Set<WeakReference<?>> listeners = new HashSet<>();

    private AppStateTracker() {
    }

    public static AppStateTracker getInstance() {
        return INSTANCE;
    }
}
