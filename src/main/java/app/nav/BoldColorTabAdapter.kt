/*
 * Builds tab titles and a line indicator for a ViewPager2, taking every color from the caller.
 * Each title is a BoldColorTransitionPagerTitleView set to the given normal and selected colors,
 * wrapped in the library's BadgePagerTitleView with auto-cancel on. b() draws a fixed-width line
 * using the colors in indicatorColors.
 */
package app.nav

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import app.net.DpUtil
import com.obvovik.app.widget.tablayout.BoldColorTransitionPagerTitleView
import app.room.dispatch.TitleClickListener as PagerTitleClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class BoldColorTabAdapter(val titles:List<CharSequence>, val normalColor: Int,val selectedColor: Int, val viewPager: ViewPager2, val indicatorColors : IntArray) :yz.a_2() {
    /**
     * The indicator width in dp is narrower than the 16 used by every other line-indicator adapter
     * in this package.
     */
    val lineWidth = 10
    override fun a(): Int {
        return titles.size
    }

    override fun b(context: Context): yz.c_2 {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.lineHeight = DpUtil.dpToPx(4f).toFloat()
        indicator.lineWidth = DpUtil.dpToPx(lineWidth.toFloat()).toFloat()
        indicator.roundRadius = DpUtil.dpToPx(2f).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        // setColors takes a vararg of boxed Integer, so the IntArray is boxed with toTypedArray()
        // before being spread into it.
        indicator.setColors(*indicatorColors.toTypedArray())
        return indicator
    }

    override fun c(context: Context, index: Int): yz.d_2 {
        val badgeTitleView = BadgePagerTitleView(context)
        val titleView = BoldColorTransitionPagerTitleView(context)
        titleView.normalColor = normalColor
        titleView.selectedColor = selectedColor
        titleView.setOnClickListener(PagerTitleClickListener(viewPager,index,2))
        titleView.textSize = 14F

        // There is no bounds check, so index must be below titles.size.
        titleView.text = titles[index]

        badgeTitleView.setInnerPagerTitleView(titleView)
        badgeTitleView.setAutoCancelBadge(true)
        return badgeTitleView
    }
}
