package runnables;

import android.widget.Toast;

import com.obvovik.lib_av.AudioStateManager;

import appengine.AppResources;

/**
 * Runnables the voice call page posts after it closes or after the overlay permission is refused.
 */
public final class CallRunnables {
    /** Clears the current audio state once the call page is gone. */
    public static final Runnable onCallPageClosed = () -> AudioStateManager.updateCurrentAudioState(null);

    /** Tells the user the call cannot float above other apps without the overlay permission. */
    public static final Runnable onOverlayPermissionDenied = () ->
            Toast.makeText(AppResources.getContext(), "\u672a\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650", Toast.LENGTH_SHORT).show();

    private CallRunnables() {
    }
}
