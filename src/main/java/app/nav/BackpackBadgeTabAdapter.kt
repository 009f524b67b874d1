/*
 * Builds the tab titles and a line indicator for a ViewPager. Each title is a scaling text view
 * wrapped in a BackpackPagerTitleView that carries an inflated badge layout at the content's
 * top-right corner. Only the tab at index 1 takes its starting badge visibility from MMKV. b()
 * returns a fixed-width, rounded LinePagerIndicator in the same pink as the selected title.
 */
package app.nav

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.net.DpUtil
import appengine.AppResources
import com.tencent.mmkv.MMKV
import com.obvovik.amo.R
import com.obvovik.app.widget.tablayout.BackpackPagerTitleView
import com.obvovik.app.widget.tablayout.ScaleTabLayoutTitleView
import prefs.PreferenceKeys
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor

class BackpackBadgeTabAdapter(val titles: List<CharSequence>?, val viewPager: ViewPager) : yz.a_2() {

    override fun a(): Int {
        // A null titles list gives 0 here instead of throwing.
        return titles?.size ?: 0
    }

    override fun c(context: Context, index: Int): yz.d_2 {
        val badgeTitleView = BackpackPagerTitleView(context)

        // The layout is inflated with a null parent, so the layout params on its XML root are not
        // applied at inflation time.
        badgeTitleView.setBadgeView(LayoutInflater.from(context).inflate(R.layout.view_backpack_badge, null))
        badgeTitleView.setXBadgeRule(a00.a_2(BadgeAnchor.CONTENT_RIGHT, 0))
        badgeTitleView.setYBadgeRule(a00.a_2(BadgeAnchor.CONTENT_TOP, 0))

        val titleView = ScaleTabLayoutTitleView(context)

        titleView.setMinScale(1f)
        titleView.setPadding(DpUtil.dpToPx(13f), 0, DpUtil.dpToPx(13f), 0)
        // The second tab restores its badge from the stored flag
        if (index == 1){
            // A missing key reads as false, so the badge starts hidden.
            badgeTitleView.setBadgeVisible(MMKV.c().getBoolean(PreferenceKeys.MmkvKeys.BACKPACK_BADGE,false))
        }
        // The !! means titles must be non-null here, and index must be in 0 until titles.size, or
        // this throws.
        titleView.text = titles!![index]
        titleView.textSize = 14f
        titleView.normalColor = AppResources.getColor(R.color.colorOnBackgroundDark)
        titleView.selectedColor = AppResources.getColor(R.color.color_FD83B3)

        // Each tab gets its own listener instance holding the pager and this tab's index.
        titleView.setOnClickListener(PageTabClickListener(viewPager, index, 1))
        badgeTitleView.setInnerPagerTitleView(titleView)
        badgeTitleView.setAutoCancelBadge(true)
        return badgeTitleView
    }

    override fun b(context: Context): yz.c_2 {
        val indicator = LinePagerIndicator(context)
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.lineHeight = DpUtil.dpToPx(4f).toFloat()
        indicator.lineWidth = DpUtil.dpToPx(16f).toFloat()
        indicator.roundRadius = DpUtil.dpToPx(2f).toFloat()
        // In LinePagerIndicator the start interpolator drives the line's leading edge and the end
        // interpolator drives its trailing edge. Because the two edges move at different rates
        // during a swipe, the line stretches between tabs.
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(AppResources.getColor(R.color.color_FD83B3))
        return indicator
    }
}
