package anim;

/** Told when a ViewAnimator animation starts. */
public interface OnAnimationStartListener {
    void onStart();
}
