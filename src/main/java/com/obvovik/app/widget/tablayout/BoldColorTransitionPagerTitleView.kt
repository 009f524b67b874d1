/*
 * Keeps ColorTransitionPagerTitleView's behaviour and adds a fake-bold toggle. c turns bold on and
 * g turns it off, each after the superclass call.
 */
package com.obvovik.app.widget.tablayout

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class BoldColorTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    override fun c(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.c(index, totalCount, enterPercent, leftToRight)
        paint?.apply {
            isFakeBoldText = true
        }
        // Changing a field on the Paint does not repaint the view by itself, so invalidate()
        // requests a redraw.
        invalidate()
    }

    override fun g(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.g(index, totalCount, leavePercent, leftToRight)
        paint?.apply {
            isFakeBoldText = false
        }
        invalidate()
    }
}
