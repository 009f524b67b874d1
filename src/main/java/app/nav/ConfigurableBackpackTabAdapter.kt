/*
 * Works like the badge backpack tab adapter, but the title colors and indicator color come from
 * the constructor. c() wraps a ScaleTabLayoutTitleView in a BackpackPagerTitleView with an
 * inflated badge at the content's top-right. Only index 1 takes its badge visibility from the MMKV
 * flag. b() returns a fixed-width LinePagerIndicator colored with indicatorColor.
 */
package app.nav

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.net.DpUtil
import com.tencent.mmkv.MMKV
import com.obvovik.amo.R
import com.obvovik.app.widget.tablayout.BackpackPagerTitleView
import com.obvovik.app.widget.tablayout.ScaleTabLayoutTitleView
import com.obvovik.base.utils.extensions.dpToPx
import app.room.dispatch.TitleClickListener
import prefs.PreferenceKeys
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor

class ConfigurableBackpackTabAdapter(
    val titles: List<CharSequence>?,
    val normalColor: Int,
    val selectedColor: Int,
    val viewPager: ViewPager,
    val indicatorColor: Int?) : yz.a_2() {

    override fun a(): Int {
        // A null titles list gives a count of 0.
        return titles?.size ?: 0
    }

    override fun c(context: Context, index: Int): yz.d_2 {
        val badgeTitleView = BackpackPagerTitleView(context)

        badgeTitleView.setBadgeView(LayoutInflater.from(context).inflate(R.layout.view_backpack_badge, null))
        badgeTitleView.setXBadgeRule(a00.a_2(BadgeAnchor.CONTENT_RIGHT, 0))
        badgeTitleView.setYBadgeRule(a00.a_2(BadgeAnchor.CONTENT_TOP, 0))

        val titleView = ScaleTabLayoutTitleView(context)

        titleView.setMinScale(1f)
        // The second tab restores its badge from the stored flag
        if (index == 1){
            // A missing key reads as false, so the badge starts hidden.
            badgeTitleView.setBadgeVisible(MMKV.c().getBoolean(PreferenceKeys.MmkvKeys.BACKPACK_BADGE,false))
        }

        // This call replaces the 1f set above, so 0.9f is the minimum scale that takes effect.
        titleView.setMinScale(0.9f)
        // The !! means titles must be non-null here, and index must be below titles.size, or this
        // throws.
        titleView.text = titles!![index]
        // The extension's results are converted with toInt() because setPadding takes Int values.
        titleView.setPadding(dpToPx(20).toInt(), 0, dpToPx(20).toInt(), 0)
        titleView.textSize = 18f
        titleView.normalColor = normalColor
        titleView.selectedColor = selectedColor

        // The listener is built with a ViewPager here, whereas BadgeTabAdapter passes
        // TitleClickListener a ViewPager2.
        titleView.setOnClickListener(TitleClickListener(viewPager, index, 1))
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
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(indicatorColor)
        return indicator
    }
}
