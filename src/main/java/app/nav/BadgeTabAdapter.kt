/*
 * Supplies the tab titles and a black line indicator for a ViewPager2. Each title is a
 * ScaleTabLayoutTitleView with 20sp text and a minimum scale of 0.9f. It is wrapped in the
 * library's BadgePagerTitleView with auto-cancel on and no badge view attached. Clicks go through
 * TitleClickListener, which receives the ViewPager2 and the tab index.
 */
package app.nav

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import appengine.AppResources
import com.obvovik.amo.R
import com.obvovik.app.widget.tablayout.ScaleTabLayoutTitleView
import com.obvovik.base.utils.extensions.dpToPx
import app.net.DpUtil
import app.room.dispatch.TitleClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class BadgeTabAdapter(val titles: List<CharSequence>, val viewPager: ViewPager2) : yz.a_2() {

    /**
     * This is the indicator width in dp, read by b(). It is an Int, so b() converts it to Float
     * before calling DpUtil.dpToPx.
     */
    val lineWidth = 16

    override fun a(): Int {
        // titles is non-null in this adapter, so the count is the list size and c() can index it
        // without !!.
        return titles.size
    }

    override fun c(context: Context, index: Int): yz.d_2 {
        val badgeTitleView = BadgePagerTitleView(context)
        val titleView = ScaleTabLayoutTitleView(context)

        titleView.setMinScale(0.9f)
        titleView.text = titles[index]
        // The extension's results are converted with toInt() because setPadding takes Int values.
        // b() uses DpUtil for its sizes instead.
        titleView.setPadding(dpToPx(8).toInt(), 0, dpToPx(8).toInt(), 0)
        titleView.textSize = 20f

        titleView.normalColor = AppResources.getColor(R.color.colorOnBackgroundDark)

        titleView.selectedColor =  AppResources.getColor(R.color.colorOnBackground)

        // Here the listener is built around a ViewPager2, while the ViewPager-based adapters use
        // PageTabClickListener.
        titleView.setOnClickListener(TitleClickListener(viewPager, index, 2))
        badgeTitleView.setInnerPagerTitleView(titleView)
        badgeTitleView.setAutoCancelBadge(true)
        return badgeTitleView
    }

    override fun b(context: Context): yz.c_2 {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.lineHeight = DpUtil.dpToPx(4f).toFloat()
        indicator.lineWidth = DpUtil.dpToPx(lineWidth.toFloat()).toFloat()
        indicator.roundRadius = DpUtil.dpToPx(2f).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        // The indicator is black, not the pink used by the backpack adapters.
        indicator.setColors(AppResources.getColor(R.color.cpColorBlack))
        return indicator
    }


}
