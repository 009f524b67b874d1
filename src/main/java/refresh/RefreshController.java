package refresh;

/** Pull-to-refresh hooks of the lists. */
public final class RefreshController {
    private RefreshController() {
    }

    /** Told when the user pulls a list to refresh it. */
    public interface Listener {
        void a();
    }
}
