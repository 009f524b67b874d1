/*
 * On each animation frame, sets the play view's field k to one minus the animated fraction, so it
 * falls from 1 to 0 over the run, and redraws the view.
 */
package app.ui.download;

import android.animation.ValueAnimator;

import moe.codeest.enviews.ENPlayView;

public final class PlayViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ENPlayView view;

    public PlayViewUpdateListener(ENPlayView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.k = 1.0F - valueAnimator.getAnimatedFraction();
        view.invalidate();
    }
}
