package shakeaction;

import app.utils.ShakeDetector;

/**
 * Shake listener carrying the Application the developer screen is opened from. kind is kept as
 * given.
 */
public final class ShakeAction implements ShakeDetector.ShakeListener {
    public final Object target;
    public final int kind;

    public ShakeAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
