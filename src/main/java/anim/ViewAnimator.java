/*
 * Collects ObjectAnimators for one view; each builder call adds to a list, and start() plays them
 * all at once in a new AnimatorSet. The timing in the public Settings is read only when start()
 * runs, so it must be set before then. Calling start() again replays the same collected animators.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Builds property animations on one view and plays them together: animate(view).scale(1f, 1.12f).start(). */
public final class ViewAnimator {

    /** Told when an animation stops. */
    public interface OnStopListener {
        void onStop();
    }

    /** Timing of the animation that start() plays. */
    public static final class Settings {
        public TimeInterpolator interpolator;
        /**
         * In milliseconds. It is applied to every animator in the set, replacing their own
         * durations.
         */
        public long duration = 300L;
        public OnAnimationStartListener startListener;
    }

    public final Settings animator = new Settings();
    private final View view;
    private final List<Animator> animators = new ArrayList<>();

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator property(String name, float... values) {
        // name is a view property such as "alpha", which the animator drives through the view's
        // matching setter.
        animators.add(ObjectAnimator.ofFloat(view, name, values));
        return this;
    }

    public ViewAnimator scale(float... values) {
        property("scaleX", values);
        // Both axes take the same values, so scale(1f, 1.12f) grows the view evenly by 12%.
        return property("scaleY", values);
    }

    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(animator.duration);
        if (animator.interpolator != null) {
            set.setInterpolator(animator.interpolator);
        }
        // Read here, so a listener set after start() is not told.
        final OnAnimationStartListener startListener = animator.startListener;
        if (startListener != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    startListener.onStart();
                }
            });
        }
        set.start();
    }
}
