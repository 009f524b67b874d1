/*
 * Extends ClipPagerTitleView and also recolours the title text during tab transitions. After each
 * superclass call, c blends from normalTextColor to selectedTextColor by enterPercent, and g
 * blends back by leavePercent.
 */
package com.obvovik.app.widget.tablayout

import android.annotation.SuppressLint
import android.content.Context
import evaluators.ColorEvaluator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

@SuppressLint("ViewConstructor")
class BoardTabClipTitleView(context: Context) : ClipPagerTitleView(context) {

    val normalTextColor: Int
        get() = 0

    val selectedTextColor: Int
        get() = 0

    override fun c(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.c(index, totalCount, enterPercent, leftToRight)
        // The fraction comes first, then the start and end colors. The result goes through toInt()
        // because setTextColor takes an Int.
        val color = ColorEvaluator.instance.evaluate(enterPercent, normalTextColor, selectedTextColor)
        setTextColor(color.toInt())
    }

    override fun g(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.g(index, totalCount, leavePercent, leftToRight)
        val color = ColorEvaluator.instance.evaluate(leavePercent, selectedTextColor, normalTextColor)
        setTextColor(color.toInt())
    }
}
