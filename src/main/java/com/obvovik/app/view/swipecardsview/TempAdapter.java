package com.obvovik.app.view.swipecardsview;

import android.animation.ObjectAnimator;
import android.view.View;

/** Adapter of the swipe-card pager: it answers a step back from the first card. */
public class TempAdapter {

    /**
     * The first card is showing and the user asked for the one before it: the card shakes sideways
     * (when animate is set) to show that there is none.
     */
    public void onNoPreviousCard(View cardView, boolean animate) {
        if (!animate) {
            return;
        }
        float step = 12 * cardView.getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(cardView, View.TRANSLATION_X, 0f, step, -step, step / 2, 0f)
                .setDuration(300)
                .start();
    }
}
