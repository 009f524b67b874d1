package com.obvovik.app.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list of banners that pages one banner at a time; shows whatever adapter it is
 * given.
 */
public class HorizontalBanner extends RecyclerView {

    public HorizontalBanner(Context context) {
        this(context, null);
    }

    public HorizontalBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
