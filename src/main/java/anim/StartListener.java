package anim;

/** Told when an animation starts. */
public interface StartListener {
    void onStart();
}
