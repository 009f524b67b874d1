package com.obvovik.app.feature.live;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keyboard workaround for translucent (full-screen) pages, where adjustResize does not shrink the
 * content: on every layout the content view's height is set to the visible window height, so the
 * input bar stays above the soft keyboard. Attaches itself to the activity when constructed.
 */
public final class WhatHellWorkaround implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View childOfContent;
    private final Rect visible = new Rect();
    private int usableHeightPrevious;

    public WhatHellWorkaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content == null ? null : content.getChildAt(0);
        if (childOfContent != null) {
            childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        childOfContent.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        ViewGroup.LayoutParams params = childOfContent.getLayoutParams();
        int fullHeight = childOfContent.getRootView().getHeight();
        // A difference above a quarter of the screen means the keyboard is up.
        if (fullHeight - usableHeight > fullHeight / 4) {
            params.height = usableHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        childOfContent.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
