package com.obvovik.app.feature.main.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.MainActivityBinding
import com.obvovik.app.feature.conversation.AmoConversationListFragment
import com.obvovik.app.feature.main.mine.MineFragment
import com.obvovik.app.feature.moment.fragment.LikesFragment
import com.obvovik.app.feature.fate.TempFragment
import com.obvovik.app.feature.lantaren.fragment.PartyLobbyFragment
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.feature.view.MainBottomAnimButton
import com.obvovik.im.data.ImTokenManager
import com.obvovik.im.event.IMBeKickOutEvent
import com.obvovik.app.app.AppHelper
import com.obvovik.app.router.Router
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: a pager of five pages (like, message, party, mine, temp) switched by the bottom
 * buttons; the "index" extra picks the page shown first. The signed-in user logs in to IM here,
 * and is logged out back to the login screen when the same account logs in to IM elsewhere.
 */
class MainActivity : BaseViewBindingActivity<MainActivityBinding>() {
    /** One page per bottom button. */
    private val pages: List<Fragment> = listOf(LikesFragment(), AmoConversationListFragment(), PartyLobbyFragment(), MineFragment(), TempFragment())
    private lateinit var buttons: List<MainBottomAnimButton>

    override fun setupViews() {
        ImTokenManager.ensureTokenAndLogin()
        val binding = requireViewBinding()
        buttons = listOf(binding.bottomButtonLike, binding.bottomButtonMessage, binding.bottomButtonParty,
            binding.bottomButtonMine, binding.bottomButtonTemp)
        binding.mainViewPager.offscreenPageLimit = pages.size
        binding.mainViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        buttons.forEachIndexed { index, button ->
            button.setOnMainBottomClickListener(object : MainBottomAnimButton.OnMainBottomClickListener {
                override fun onClick(mainBottomButton: MainBottomAnimButton, isSelected: Boolean) {
                    selectTab(index)
                }
            })
        }
        selectTab(intent.getIntExtra("index", 0))
    }

    private fun selectTab(index: Int) {
        buttons.forEachIndexed { i, button -> button.isSelected = i == index }
        requireViewBinding().mainViewPager.setCurrentItem(index, false)
    }

    override fun setupEventHandler() = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: IMBeKickOutEvent) {
            AppHelper.logout { Router.getInstance().openLoginNewTask() }
        }
    }
}
