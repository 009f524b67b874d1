package zl;

import android.content.Intent;

/**
 * The chat page's controller as the activity sees it: the lifecycle calls it forwards and back
 * handling. Every call does nothing unless the controller overrides it.
 */
public interface ChatView {
    /** True when the controller consumed the back press. */
    default boolean handleBackPressed() {
        return false;
    }

    default void onDestroy() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStop() {
    }

    default void onRestart() {
    }

    default void onNewIntent(Intent intent) {
    }
}
