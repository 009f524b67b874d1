/*
 * A blank view whose height is fixed to the navigation bar height from BarUtils, while its width
 * is measured normally.
 */
package com.obvovik.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

public class NavBarHeightView extends View {

    /**
     * Read once, when the view is created; a later bar-height change is ignored unless this field
     * is updated and the view remeasured.
     */
    public int navBarHeight = BarUtils.getNavBarHeight();

    public NavBarHeightView(Context context) {
        this(context, null);
    }

    public NavBarHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY replaces the parent's height spec, so layout_height has no effect on this view.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(navBarHeight, MeasureSpec.EXACTLY));
    }
}
