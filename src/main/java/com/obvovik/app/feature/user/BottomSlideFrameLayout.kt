/*
 * A FrameLayout whose onTouchEvent consumes every touch by returning true and whose computeScroll
 * is empty, so it advances no scroll animation.
 */
package com.obvovik.app.feature.user

import android.view.MotionEvent
import android.widget.FrameLayout

class BottomSlideFrameLayout protected constructor() : FrameLayout(null) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        throw NullPointerException()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun computeScroll() {
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }

}
