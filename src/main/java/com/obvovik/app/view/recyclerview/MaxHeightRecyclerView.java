/*
 * Caps the height spec before RecyclerView measures. The list then wraps its items up to the cap
 * and scrolls past it.
 */
package com.obvovik.app.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.obvovik.app.R;

/**
 * A RecyclerView that grows with its items up to maxHeight (attribute maxHeight, px) and scrolls
 * beyond it; 0 means no cap.
 */
public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Pixels from the maxHeight attribute; 0 or less leaves measuring untouched.
     */
    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView, defStyleAttr, 0);
        maxHeight = ta.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            // With maxHeight 500, AT_MOST 800 becomes 500 and AT_MOST 300 stays 300; UNSPECIFIED,
            // as inside a scroll view, gets 500.
            int size = mode == MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(MeasureSpec.getSize(heightSpec), maxHeight);
            // EXACTLY keeps its mode but is clamped, so exactly 800 becomes exactly 500; every
            // other mode becomes AT_MOST so the list can stay shorter.
            heightSpec = MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
