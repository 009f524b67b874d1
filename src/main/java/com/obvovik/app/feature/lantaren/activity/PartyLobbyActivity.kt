/*
 * Hosts a two-tab party lobby in which a ViewPager2 shows two PartySubListFragment pages. A
 * CommonNavigator indicator is bound to the pager through ViewPager2Delegate, so the tab and the
 * page stay in step. onCreateSafelyAfterAppFinishInit wires the toolbar, pager, indicator and
 * create button. It then registers RoomRecommendCardHandler on AppEventBus and sends a
 * "party_hall_enter" event. Each onResume refreshes app state and requests a recommend card.
 */
package com.obvovik.app.feature.lantaren.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.PartyLobbyBinding
import app.fragment.LazyLoadFragment
import app.room.dispatch.PartyPageChangeListener
import app.room.dispatch.PartyTitleAdapter
import app.room.dispatch.RoomRecommendCardHandler
import app.util3.AppUtils
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.data.AppStateData
import com.obvovik.app.feature.user.model.UserExtra
import com.obvovik.app.feature.lantaren.fragment.PartySubListFragment
import com.obvovik.app.feature.lantaren.utils.LantaRenRecommendCardHelper
import com.obvovik.app.router.Router
import com.obvovik.base.event.AppEventBus
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.ViewPager2Delegate
import support.ViewBindings
import route.RouteManager
import ui.ViewUtils

class PartyLobbyActivity : BaseViewBindingActivity<PartyLobbyBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    val tabTitles = arrayListOf("Following","Popular")

    /**
     * Read once on first use from the "key_page_index" extra; a missing extra or a null intent
     * gives DEFAULT_TAB_INDEX, which is 0, the first page.
     */
    val index: Int by lazy {
        intent?.getIntExtra("key_page_index", DEFAULT_TAB_INDEX) ?: DEFAULT_TAB_INDEX
    }

    /**
     * List order matches tabTitles: position 0 is the "type_follow" list and position 1 is
     * "type_popular". The list is built on first use, and the adapter hands out these same
     * instances.
     */
    val mFragments: ArrayList<LazyLoadFragment> by lazy {
        arrayListOf<LazyLoadFragment>().apply {
            add(PartySubListFragment.FACTORY.createInstance("type_follow"))
            add(PartySubListFragment.FACTORY.createInstance("type_popular"))
        }
    }

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        setTranslucent()
        viewBinding?.apply {
            ViewUtils.setOnClick(toolbar.toolbarBack) {
                finish()
            }
            // The more button shows only when roomWithdrawUrl is non-empty, and a click routes to
            // that same URL.
            toolbar.toolbarMore.isVisible = UserExtra.instance.roomWithdrawUrl.isNotEmpty()
            ViewUtils.setOnClick(toolbar.toolbarMore) {
                RouteManager.doActionWithUrl(this@PartyLobbyActivity, UserExtra.instance.roomWithdrawUrl)
            }
            viewPager?.adapter = FragmentsAdapter(mFragments)

            val commonNavigator = CommonNavigator(this@PartyLobbyActivity)
            commonNavigator.adapter = PartyTitleAdapter(this@PartyLobbyActivity)
            indicator?.navigator = commonNavigator
            viewBinding?.viewPager?.registerOnPageChangeCallback(PartyPageChangeListener(this@PartyLobbyActivity))
            ViewPager2Delegate.bind(viewBinding?.indicator, viewBinding?.viewPager)
            // Runs after the adapter is set and the indicator is bound, so the indicator follows
            // the starting page.
            viewPager?.setCurrentItem(index)
            createPartyButton?.let {
                ViewUtils.setOnClick(it) {
                    Router.getInstance().openCreateParty(this@PartyLobbyActivity)
                }
            }
        }
        AppEventBus.bindContainerAndHandler(this, RoomRecommendCardHandler())
        val event = AppUtils.createBundle("party_hall_enter")
        AppUtils.withString(event, "from", "party_float_icon")
        event.send()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the recommend card is requested again each
        // time.
        AppStateData.instance.refreshState()
        LantaRenRecommendCardHelper.obtainRecommendCard(ViewBindings.scopeOf(this))
    }

    /**
     * createFragment returns the held instance rather than building a new one; getItemCount is the
     * list size, 2 here.
     */
    inner class FragmentsAdapter(private val fragments: List<Fragment>) : FragmentStateAdapter(this@PartyLobbyActivity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
