/*
 * Each animation frame turns the loading drawable 5 degrees further and requests a redraw, so spin
 * speed follows the frame rate.
 */
package app.ui.loading;

import android.animation.ValueAnimator;

public final class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final LoadingIconDrawable drawable;

    public RotationUpdateListener(LoadingIconDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        LoadingIconDrawable target = this.drawable;
        // Grows without wrapping; 72 frames add 360 degrees.
        target.rotation = target.rotation + 5.0F;
        target.invalidateSelf();
    }
}
