package com.obvovik.app.feature.main.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.MainActivityBinding
import com.obvovik.app.feature.conversation.AmoConversationListFragment
import com.obvovik.app.feature.main.mine.MineFragment
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.feature.view.MainBottomAnimButton

/**
 * The main screen: a pager of five pages (like, message, party, mine, temp) switched by the bottom
 * buttons; the "index" extra picks the page shown first.
 */
class MainActivity : BaseViewBindingActivity<MainActivityBinding>() {
    /** One page per bottom button; a page whose fragment is not in the build yet stays empty. */
    private val pages: List<Fragment> = List(5) { when (it) { 1 -> AmoConversationListFragment(); 3 -> MineFragment(); else -> Fragment() } }
    private lateinit var buttons: List<MainBottomAnimButton>

    override fun setupViews() {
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
}
