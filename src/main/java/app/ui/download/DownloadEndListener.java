/*
 * When the animation ends, sets the download view's field a to 1 and then passes that view to the
 * static method a.
 */
package app.ui.download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import moe.codeest.enviews.ENDownloadView;

public final class DownloadEndListener extends AnimatorListenerAdapter {

    public final ENDownloadView view;

    public DownloadEndListener(ENDownloadView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ENDownloadView target = view;
        target.a = 1;
        ENDownloadView.a(target);
    }
}
