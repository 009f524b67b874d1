package app.floating;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Holds the app-wide floating view and the activity content frame it currently hangs in, so each
 * started activity can take the view over.
 */
public class FloatingViewManager {

    private static final FloatingViewManager INSTANCE = new FloatingViewManager();

    /** The view that follows the user from screen to screen; null while nothing floats. */
    public View floatingView;

    /** The content frame the floating view was last put in; held weakly so activities can go. */
    public WeakReference<FrameLayout> containerRef;

    public static FloatingViewManager getInstance() {
        return INSTANCE;
    }

    /**
     * The activity's content frame (android.R.id.content), or null for a null activity or one whose
     * content is not a FrameLayout.
     */
    public FrameLayout findContainer(Activity activity) {
        if (activity == null) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        return content instanceof FrameLayout ? (FrameLayout) content : null;
    }

    public FrameLayout currentContainer() {
        WeakReference<FrameLayout> ref = containerRef;
        return ref == null ? null : ref.get();
    }
}
