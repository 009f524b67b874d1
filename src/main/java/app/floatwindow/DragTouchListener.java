/*
 * Keeps all drag state on the window object (touch start, last position, moved flag, animator):
 * down records positions, each move shifts the window by the change since the previous event, and
 * up starts the edge snap.
 */
package app.floatwindow;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drags a float window with the finger; a drag (a move past the touch slop) is not a tap, and when
 * it ends the window moves to the nearer side of the screen.
 */
public final class DragTouchListener implements View.OnTouchListener {
    private final DefaultFloatWindow window;

    public DragTouchListener(DefaultFloatWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        DefaultFloatWindow w = window;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                w.touchX = w.lastX = event.getRawX();
                w.touchY = w.lastY = event.getRawY();
                w.hasMoved = false;
                // Returning false lets the view's own touch handling, such as a click, see the
                // press.
                return false;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point, so small moves add up until together
                // they pass it.
                if (Math.abs(event.getRawX() - w.touchX) > w.touchSlop || Math.abs(event.getRawY() - w.touchY) > w.touchSlop) {
                    w.hasMoved = true;
                }
                w.impl.V(w.impl.A() + (int) (event.getRawX() - w.lastX), w.impl.B() + (int) (event.getRawY() - w.lastY));
                w.lastX = event.getRawX();
                w.lastY = event.getRawY();
                return w.hasMoved;
            case MotionEvent.ACTION_UP:
                if (w.hasMoved) {
                    int screen = v.getResources().getDisplayMetrics().widthPixels;
                    int x = w.impl.A();
                    // Snaps by the view's center: with a 1080 px screen and a 200 px view, x 300
                    // (center 400) goes to 0 and x 500 (center 600) goes to 880.
                    w.animator = ValueAnimator.ofInt(x, x + v.getWidth() / 2 < screen / 2 ? 0 : screen - v.getWidth());
                    w.animator.addUpdateListener(a -> w.impl.U((Integer) a.getAnimatedValue()));
                    DefaultFloatWindow.startMoveAnimation(w);
                }
                return w.hasMoved;
            default:
                return false;
        }
    }
}
