package com.obvovik.app.widget.tablayout;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title that, besides blending its colour, grows to full size as its tab is entered and
 * shrinks to minScale as it is left.
 */
public class ScaleTabLayoutTitleView extends ColorTransitionPagerTitleView {

    private float minScale = 0.75f;

    public ScaleTabLayoutTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void c(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.c(index, totalCount, enterPercent, leftToRight);
        scaleTo(minScale + (1f - minScale) * enterPercent);
    }

    @Override
    public void g(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.g(index, totalCount, leavePercent, leftToRight);
        scaleTo(1f + (minScale - 1f) * leavePercent);
    }

    private void scaleTo(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
