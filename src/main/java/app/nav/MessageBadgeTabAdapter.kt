/*
 * Builds large message tab titles with a badge and a drawable-based underline for a ViewPager.
 * Each title is a 24sp ScaleTabLayoutTitleView inside a MessageBadgePagerTitleView that carries
 * the inflated message badge layout. b() returns a CommonPagerIndicator that draws the
 * title_underline_ic drawable at a fixed size and offset instead of a line.
 */
package app.nav

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import appengine.AppResources
import config.ApiConfig
import com.obvovik.amo.R
import com.obvovik.app.widget.tablayout.CommonPagerIndicator
import com.obvovik.app.widget.tablayout.MessageBadgePagerTitleView
import com.obvovik.app.widget.tablayout.ScaleTabLayoutTitleView
import com.obvovik.base.utils.extensions.dpToPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor

class MessageBadgeTabAdapter(val titles: List<CharSequence>,val viewPager: ViewPager) : yz.a_2() {

    override fun a(): Int {
        return titles.size
    }

    override fun c(context: Context, index: Int): yz.d_2 {
        val badgeTitleView = MessageBadgePagerTitleView(context)

        badgeTitleView.setBadgeView(LayoutInflater.from(context).inflate(R.layout.view_message_badge, null))
        // Only the horizontal rule gets a nonzero value: the negative of ApiConfig.dp(context,
        // 16.0). The vertical rule passes 0.
        badgeTitleView.setXBadgeRule(a00.a_2(BadgeAnchor.CONTENT_RIGHT, -ApiConfig.dp(context, 16.0)))
        badgeTitleView.setYBadgeRule(a00.a_2(BadgeAnchor.CONTENT_TOP, 0))

        val titleView = ScaleTabLayoutTitleView(context)
        // titles is non-null here, so the only requirement is that index is below titles.size.
        titleView.text = titles[index]
        titleView.textSize = 24f
        titleView.normalColor = AppResources.getColor(R.color.colorSecondaryText)
        titleView.selectedColor = AppResources.getColor(R.color.colorPrimaryText)
        titleView.setOnClickListener(PageTabClickListener(viewPager, index,1))
        badgeTitleView.setInnerPagerTitleView(titleView)
        // This is the only adapter in this package that turns auto-cancel off; all the others pass
        // true.
        badgeTitleView.setAutoCancelBadge(false)
        return badgeTitleView
    }

    override fun b(context: Context): yz.c_2 {
        val indicator = CommonPagerIndicator(context)
        // The drawable is drawn at 32 by 8 dp, so its size does not depend on the title's width.
        indicator.drawableHeight = dpToPx(8)
        indicator.drawableWidth = dpToPx(32)
        indicator.indicatorDrawable = AppResources.getDrawable(R.drawable.title_underline_ic)

        indicator.setMode(2)

        indicator.startInterpolator = AccelerateInterpolator()
        // A decelerate factor of 1.6 gives gentler easing than the 2.0 used by the line
        // indicators.
        indicator.endInterpolator = DecelerateInterpolator(1.6f)

        indicator.yOffset = dpToPx(10)
        indicator.xOffset = dpToPx(3)
        return indicator
    }


}
