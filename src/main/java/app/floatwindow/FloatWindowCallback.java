package app.floatwindow;

/** Follows a float window through showing, hiding, dismissal, the app going to the background and
 * the start of its edge-snap move animation. */
public interface FloatWindowCallback {
    void onShow();

    void onHide();

    void onDismiss();

    void onBackground();

    void onMoveAnimStart();
}
