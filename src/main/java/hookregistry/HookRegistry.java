package hookregistry;

/**
 * Holds the callback run at privacy-sensitive entry and exit points; null when none is installed.
 */
public final class HookRegistry {
    public interface Callback {
        void execute();
    }

    public static volatile Callback callback;

    private HookRegistry() {
    }
}
