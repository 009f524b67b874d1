/*
 * Hosts the party lobby: a two-page pager of room lists with a tab indicator, a toolbar button
 * that opens the room withdraw URL, and a create-party button. View setup attaches the pager
 * adapter, the navigator and the page-change callback, binds the indicator to the pager, then
 * jumps to the start page given in the arguments. Before creation, the create button sends female
 * users through a verification check and disables itself until the next resume. The tab fragment
 * list is built once, lazily, and is shared with other code through the companion accessor.
 */
package com.obvovik.app.feature.lantaren.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragment.LazyLoadFragment
import callbacks.PartyPageChangeCallback
import callbacks.TabNavigatorAdapter
import com.blankj.utilcode.util.CollectionUtils as ArrayUtils
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.feature.user.model.UserExtra
import com.obvovik.app.router.Router
import com.obvovik.base.event.AppEventBus
import binding.PartyLobbyBinding
import app.room.dispatch.RoomRecommendCardHandler
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.ViewPager2Delegate as ViewPagerHelper
import route.RouteManager
import userdata.UserData
import app.util3.AppUtils
import uu.setClickListener

class PartyLobbyFragment : BaseViewBindingFragment<PartyLobbyBinding>() {

    /**
     * Read once from the arguments; missing arguments and a missing key both fall back to page 0.
     */
    private val pageIndex by lazy {
        arguments?.getInt(KEY_PAGE_INDEX, DEFAULT_PAGE_INDEX) ?: DEFAULT_PAGE_INDEX
    }

    /**
     * The order fixes page positions: index 0 is the follow list and index 1 the popular list, in
     * line with tabTitles and pageIndex.
     */
    private val fragments by lazy {
        ArrayList<LazyLoadFragment>().apply {
            add(PartySubListFragment.FACTORY.createInstance(PartySubListFragment.TAG_FOLLOW))
            add(PartySubListFragment.FACTORY.createInstance(PartySubListFragment.TAG_POPULAR))
        }
    }

    override fun onPageStart() {
        super.onPageStart()

        // Logs a lobby-enter event tagged with its source each time the page starts.
        val event = AppUtils.createBundle("party_hall_enter")
        AppUtils.withString(event, "from", "tab_party_btn")
        event.send()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Throws if binding is still null after the base class's onCreateView.
        return binding!!.root
    }

    val tabTitles = ArrayUtils.newArrayList("Following", "Popular")


    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        binding?.apply {

            AppUtils.makeGone(toolbar.toolbarBack)

            toolbar.toolbarMore.setClickListener {
                RouteManager.instance.open(requireActivity(), UserExtra.instance.roomWithdrawUrl)
            }
        }

        binding?.viewPager?.adapter = TabPagerAdapter(fragments)

        val commonNavigator = CommonNavigator(context)
        val adapter = TabNavigatorAdapter(this)
        commonNavigator.adapter = adapter

        binding?.indicator?.navigator = commonNavigator

        binding?.viewPager?.registerOnPageChangeCallback(PartyPageChangeCallback(this))

        ViewPagerHelper.bind(binding?.indicator, binding?.viewPager)

        // Runs after the adapter and indicator are bound, so the indicator follows the initial
        // jump; ViewPager2 clamps an index beyond the two pages to the last one.
        binding?.viewPager?.setCurrentItem(pageIndex)

        binding?.createPartyButton?.setClickListener {
            if (UserData.instance.user.isFemale()) {
                // Female users must be verified ("success") before they can create a party;
                // everyone else goes straight to creation. On the unverified path the button is
                // disabled so repeat taps can't start verification twice, and onResume enables it
                // again.
                if (UserExtra.instance.verify == "success") {
                    Router.getInstance().openCreateParty(requireActivity())
                } else {
                    binding?.createPartyButton?.isEnabled = false
                    Router.getInstance().logVerifyRequest(requireActivity(), "verifyBtn")
                }
            } else Router.getInstance().openCreateParty(requireActivity())
        }

        AppEventBus.bindContainerAndHandler(
            this,
            RoomRecommendCardHandler()
        )
    }

    override fun onPageReady() {
        isAdded
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the create button that the verification path disabled.
        binding?.createPartyButton?.isEnabled = true
    }

    inner class TabPagerAdapter(
        fragments: List<Fragment>
    ) : FragmentStateAdapter(childFragmentManager, lifecycle) {

        private val fragmentList = fragments

        override fun getItemCount() = fragmentList.size

        /**
         * Returns the pre-built instances rather than new ones, so each position always gets the
         * same fragment object from the lazy list.
         */
        override fun createFragment(position: Int): Fragment = fragmentList[position]
    }

    companion object {
        const val KEY_PAGE_INDEX = "key_page_index"
        private const val DEFAULT_PAGE_INDEX = 0


        @JvmStatic
        fun getTabFragments(lobbyFragment: PartyLobbyFragment): List<LazyLoadFragment> {
            return lobbyFragment.fragments
        }
    }
}
