/*
 * Builds the tab strip for LantaRenGiftDialog. getIndicator supplies a short rounded underline,
 * and getTitleView wraps each tab's title view in a BadgePagerTitleView, which is what the
 * navigator actually receives. Clicks go to TabClickListener or SortTabClickListener along with
 * the dialog and the tab position, so page switching is handled in those listeners.
 */
package com.obvovik.app.feature.gift

import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.obvovik.app.widget.tablayout.ScaleTabLayoutTitleView
import com.obvovik.app.widget.tablayout.SortPagerTitleView
import com.obvovik.base.utils.extensions.dpToPx
import app.net.DpUtil
import gift.event.SortTabClickListener
import gift.event.TabClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import app.nav.TabAdapterSingletons

/**
 * Navigator adapter for LantaRenGiftDialog with one title per TabItem. The tab's type picks the
 * title view: a plain scaling title or a sort title.
 */
class GiftTabAdapter(
    private val tabs: List<LantaRenGiftDialog.TabItem>,
    private val dialog: LantaRenGiftDialog
) :
    CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return this.tabs.size
    }

    /**
     * MODE_EXACTLY gives the line a fixed 8 dp width instead of the title width. It is 4 dp tall
     * with 2 dp rounded corners, and its color matches the titles' selected color.
     */
    override fun getIndicator(context: Context): IPagerIndicator {
        return LinePagerIndicator(context).apply {
            this.setMode(LinePagerIndicator.MODE_EXACTLY)
            this.setLineHeight(DpUtil.dp2px(4f).toFloat())
            this.setLineWidth(DpUtil.dp2px(8f).toFloat())
            this.setRoundRadius(DpUtil.dp2px(2f).toFloat())
            this.setStartInterpolator(AccelerateInterpolator())
            this.setEndInterpolator(DecelerateInterpolator(2.0f))
            this.setColors(Color.parseColor("#FFC01C"))
        }
    }

    override fun getTitleView(
        context: Context,
        position: Int
    ): IPagerTitleView {
        // The badge wrapper is what gets returned for every position; the chosen title view
        // becomes its inner view and gets the tab's title as text.
        val badgePagerTitleView = BadgePagerTitleView(context)
        when (this.tabs[position].type) {
            TabAdapterSingletons.DefaultSingleton -> {
                // Built with the dialog's context rather than the one passed in, so requireContext
                // throws if the dialog is not attached when the navigator asks for titles.
                ScaleTabLayoutTitleView(dialog.requireContext()).apply {
                    this.setMinScale(1f)
                    this.setTextSize(16f)
                    this.setPadding(8.dpToPx().toInt(), 0, 8.dpToPx().toInt(), 0)
                    this.setNormalColor(Color.parseColor("#808080"))
                    this.setSelectedColor(
                        Color.parseColor(
                            "#FFC01C"
                        )
                    )
                    this.setOnClickListener(
                        TabClickListener(
                            dialog,
                            position,
                        )
                    )
                }
            }

            // Besides the dialog and position, the sort listener also receives this view and the
            // full tab list.
            TabAdapterSingletons.AlternateSingleton -> {
                SortPagerTitleView(dialog.requireContext()).apply {
                    this.setPadding(8.dpToPx().toInt(), 0, 8.dpToPx().toInt(), 0)
                    this.setTextSize(16f)
                    this.normalColor = Color.parseColor("#808080")
                    this.selectedColor = Color.parseColor("#FFC01C")
                    this.setOnClickListener(
                        SortTabClickListener(
                            dialog,
                            position,
                            this,
                            this@GiftTabAdapter.tabs
                        )
                    )
                    badgePagerTitleView.setInnerPagerTitleView(this)
                }
            }
        }.apply {
            this.setText(this@GiftTabAdapter.tabs[position].title)
            badgePagerTitleView.setInnerPagerTitleView(this)
        }
        return badgePagerTitleView
    }
}
