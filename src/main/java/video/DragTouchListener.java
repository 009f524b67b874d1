/*
 * Lets the user drag a video player inside a FrameLayout by rewriting its left and top margins as
 * the pointer moves, clamped between 0 and maxLeft or maxTop. Down records the start point and the
 * pointer's offset from the margins, move applies that offset, and up decides whether the gesture
 * was a drag.
 */
package video;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public final class DragTouchListener implements View.OnTouchListener {

    public int offsetX;
    public int offsetY;
    public int maxLeft;
    public int maxTop;
    public int downX;
    public int downY;

    public GSYBaseVideoPlayer player;

    public DragTouchListener(GSYBaseVideoPlayer player, int maxLeft, int maxTop) {
        this.maxLeft = maxLeft;
        this.maxTop = maxTop;
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                // Example: a down at rawX 300 with leftMargin 100 gives offsetX 200, so a move to
                // rawX 350 sets leftMargin 150 and keeps the grab point under the finger.
                offsetX = rawX - layoutParams.leftMargin;
                offsetY = rawY - layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_UP:
                // Consume the event only when the pointer moved far enough to count as a drag
                if (Math.abs(downY - rawY) < 5 && Math.abs(downX - rawX) < 5) {
                    // A tap (under 5 px both ways) returns false so the view's own handling, such
                    // as a click, still runs; a drag returns true and consumes the up.
                    return false;
                } else {
                    return true;
                }
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams sourceLayoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
                sourceLayoutParams.leftMargin = rawX - offsetX;
                sourceLayoutParams.topMargin = rawY - offsetY;
                if (sourceLayoutParams.leftMargin >= maxLeft) {
                    sourceLayoutParams.leftMargin = maxLeft;
                }
                if (sourceLayoutParams.topMargin >= maxTop) {
                    sourceLayoutParams.topMargin = maxTop;
                }
                // Lower bounds are applied after upper ones, so a negative maxLeft or maxTop still
                // leaves the margin at 0.
                if (sourceLayoutParams.leftMargin <= 0) {
                    sourceLayoutParams.leftMargin = 0;
                }
                if (sourceLayoutParams.topMargin <= 0) {
                    sourceLayoutParams.topMargin = 0;
                }
                player.setLayoutParams(sourceLayoutParams);
                break;
        }
        return false;
    }
}
