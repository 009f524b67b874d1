/*
 * Shows a bottom popup with two swipeable pages, a mic queue and an invite-audience list, each a
 * fragment built on the room's RoomViewModel. onCreate logs a popup-show analytics event and fills
 * the ViewPager2 with both fragments. It then builds a tab strip of scaled titles with a line
 * indicator, links the strip to the pager and opens the page given by index. create builds the
 * popup, attaches a PopupInfo and shows it.
 */
package com.obvovik.app.feature.lantaren.popup

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.obvovik.amo.R
import com.obvovik.app.feature.lantaren.fragment.LantaRenInviteAudienceFragment
import com.obvovik.app.feature.lantaren.fragment.LantaRenMicQueueFragment
import com.obvovik.app.feature.lantaren.viewmodel.RoomViewModel
import com.obvovik.app.widget.tablayout.ScaleTabLayoutTitleView
import databinding.VoiceRoomMicQueuePopupBinding
import app.net.DpUtil
import app.utils.FragmentListAdapter
import appengine.AppResources
import pager.ViewPager2Delegate
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import analytics.AnalyticsTracker

/**
 * index picks the page opened first: 0 is the mic queue and 1 is the invite list, the order in
 * which the fragments are added. sence goes to the invite fragment, with null turned into an empty
 * string.
 */
class LantaRenMicQueuePopup(
    context: Context,
    val roomViewModel: RoomViewModel?,
    val index: Int,
    val sence: String?,
) : BottomPopupView(context) {

    private lateinit var binding: VoiceRoomMicQueuePopupBinding
    /**
     * Filled in onCreate in the same order as titles, so tab i always shows page i.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles by lazy {
        arrayListOf(
            context.getString(R.string.voice_room_application),
            context.getString(R.string.voice_room_invite_audience_title)
        )
    }

    override fun getImplLayoutId(): Int = R.layout.voice_room_mic_queue_popup

    override fun onCreate() {
        binding = VoiceRoomMicQueuePopupBinding.bind(popupImplView)

        val bundle = Bundle().apply {
            putString("from_scenes", "invite_audience")
            putString("from", "lantaren")
            putString("func_type", " invite_user_become_mic")
            putString("room_id", "")
        }
        AnalyticsTracker.getInstance().track("all_popup_show", bundle)
        // roomViewModel must be non-null here, or onCreate throws a NullPointerException.
        fragments.add(LantaRenMicQueueFragment(roomViewModel!!))
        fragments.add(LantaRenInviteAudienceFragment(roomViewModel!!, sence.orEmpty()))
        // The context must be a FragmentActivity; any other context throws a ClassCastException.
        binding.viewPager.adapter = FragmentListAdapter(context as FragmentActivity, fragments)
        val commonNavigator = CommonNavigator(context)
        // With adjust mode off, each tab keeps its own width instead of the strip being split
        // evenly.
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // The tab count follows the titles list, which holds two entries to match the two
            // fragments.
            override fun getCount(): Int = titles?.size ?: 0
            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val titleView = ScaleTabLayoutTitleView(context).apply{
                    minScale = 0.8f
                    text = titles[index]
                    setPadding(DpUtil.dpToPx(8f), 0, DpUtil.dpToPx(8f), 0)
                    textSize = 16f
                    normalColor =
                        AppResources.getColor(R.color.colorOnBackgroundDark)
                    selectedColor = AppResources.getColor(R.color.colorOnBackground)
                    // Tapping a title moves the pager to that page.
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
                badgePagerTitleView.innerPagerTitleView = titleView
                // Any badge on the tab is removed once the tab is selected.
                badgePagerTitleView.isAutoCancelBadge = true
                return badgePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a line of the fixed lineWidth, 16dp, under the tab rather
                // than one sized to the title.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DpUtil.dpToPx(4f).toFloat()
                indicator.lineWidth = DpUtil.dpToPx(16f).toFloat()
                indicator.roundRadius = DpUtil.dpToPx(2f).toFloat()
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                indicator.setColors(Color.parseColor("#8753F6"))
                return indicator
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Connects the tab strip to the pager so that page changes are shown in the tabs.
        ViewPager2Delegate.bind(binding.magicIndicator, binding.viewPager)
        // Set last, after the adapter, navigator and binding exist, so the requested page and its
        // tab are selected together.
        binding.viewPager.currentItem = index
    }

    companion object {
        fun create(
            context: Context,
            model: RoomViewModel?,
            index: Int,
            sence: String?,
        ): LantaRenMicQueuePopup {
            val popupInfo = PopupInfo().apply {
                l = true
                k = false
                e = false
            }
            // The popupInfo is assigned after construction and before show, so these settings are
            // in place when the popup is displayed.
            val popup = LantaRenMicQueuePopup(context, model, index, sence)
            popup.popupInfo = popupInfo
            popup.show()
            // Returns the popup, which is already showing.
            return popup
        }
    }
}
