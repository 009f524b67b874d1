/*
 * A RecyclerView that does not handle touches on itself: onTouchEvent always returns false, so
 * dragging on the list does not scroll it and the list consumes no gesture of its own.
 */
package com.obvovik.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class UnTouchableRecyclerView extends RecyclerView {

    public UnTouchableRecyclerView(Context context) {
        super(context);
    }

    public UnTouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnTouchableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Returning false for ACTION_DOWN tells the parent the gesture went unconsumed, so later
        // events of that gesture are not sent here.
        return false;
    }

    @Override
    public final boolean performClick() {
        // Calls straight through to RecyclerView, so click and accessibility handling stay
        // unchanged.
        return super.performClick();
    }
}
