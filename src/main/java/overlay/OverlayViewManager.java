package overlay;

import android.view.View;

/**
 * Holds the overlay view shown above other screens during a call, if any, and hides it.
 */
public final class OverlayViewManager {
    private static final OverlayViewManager INSTANCE = new OverlayViewManager();

    /** The overlay currently shown, or null. */
    public volatile View overlayView;

    private OverlayViewManager() {
    }

    public static OverlayViewManager getInstance() {
        return INSTANCE;
    }

    /** Hides the overlay on its own thread; does nothing when there is none. */
    public void hide() {
        View view = overlayView;
        if (view != null) {
            view.post(() -> view.setVisibility(View.GONE));
        }
    }
}
