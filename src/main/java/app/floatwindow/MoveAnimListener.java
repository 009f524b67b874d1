package app.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Ends a float window's move to the screen edge: its animator is let go. */
public final class MoveAnimListener extends AnimatorListenerAdapter {
    private final DefaultFloatWindow window;

    public MoveAnimListener(DefaultFloatWindow window) {
        this.window = window;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.removeAllListeners();
        if (window.animator == animation) {
            window.animator.removeAllUpdateListeners();
            window.animator = null;
        }
    }
}
