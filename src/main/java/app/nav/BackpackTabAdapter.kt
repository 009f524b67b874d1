/*
 * Builds the same kind of backpack tab as the badge variant, but with no badge view and no stored
 * badge state. Each title is a ScaleTabLayoutTitleView inside a BackpackPagerTitleView, with wider
 * padding, 18sp text and a translucent grey when unselected. b() returns the same pink,
 * fixed-width line indicator.
 */
package app.nav

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.net.DpUtil
import appengine.AppResources
import com.obvovik.amo.R
import com.obvovik.app.widget.tablayout.BackpackPagerTitleView
import com.obvovik.app.widget.tablayout.ScaleTabLayoutTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class BackpackTabAdapter(val titles: List<CharSequence>?, val viewPager: ViewPager) : yz.a_2() {

    override fun a(): Int {
        return titles?.size ?: 0
    }

    override fun c(context: Context, index: Int): yz.d_2 {
        val badgeTitleView = BackpackPagerTitleView(context)
        val titleView = ScaleTabLayoutTitleView(context)
        titleView.setMinScale(1f)
        titleView.setPadding(DpUtil.dpToPx(20f), 0, DpUtil.dpToPx(20f), 0)
        // a() accepts a null list, but this !! still needs titles to be non-null and index to be
        // below titles.size.
        titleView.text = titles!![index]
        titleView.textSize = 18f
        // The format is #AARRGGBB: alpha 0xB3 is 179 of 255, about 70% opacity, over the grey
        // 0x999999.
        titleView.normalColor = Color.parseColor("#B3999999")
        titleView.selectedColor = AppResources.getColor(R.color.color_FD83B3)
        titleView.setOnClickListener(PageTabClickListener(viewPager, index,0))
        badgeTitleView.setInnerPagerTitleView(titleView)
        badgeTitleView.setAutoCancelBadge(true)
        return badgeTitleView
    }

    override fun b(context: Context): yz.c_2 {
        val indicator = LinePagerIndicator(context)
        // MODE_EXACTLY draws the line at lineWidth, centred under the tab, instead of sizing it to
        // the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
        indicator.lineHeight = DpUtil.dpToPx(4f).toFloat()
        indicator.lineWidth = DpUtil.dpToPx(16f).toFloat()
        indicator.roundRadius = DpUtil.dpToPx(2f).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(2.0f)
        indicator.setColors(AppResources.getColor(R.color.color_FD83B3))
        return indicator
    }
}
