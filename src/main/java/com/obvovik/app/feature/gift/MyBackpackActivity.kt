/*
 * Builds the backpack screen: the backpack gift page and the mall page sit in a view pager, and a
 * CommonNavigator tab strip sits above them. One title list drives the header, the pager and the
 * tabs. ViewPagerHelper keeps the strip in step with swipes.
 */
package com.obvovik.app.feature.gift

import adapter.GiftFragmentAdapter
import app.binding.ActivityMyBackpackBinding
import app.nav.BackpackTabAdapter
import appengine.AppResources
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.feature.gift.fragment.BackpackGiftFragment
import com.obvovik.app.feature.gift.fragment.backpack.EltaNorFragment
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** The user's backpack, from the me tab's backpack button: the backpack gift page and the mall page, each under its tab. */
class MyBackpackActivity : BaseViewBindingActivity<ActivityMyBackpackBinding>() {
    override fun setupViews() {
        val binding = requireViewBinding()
        // Titles are matched to pages by index, so their order must follow the fragment list
        // below: index 0 is the backpack, index 1 the mall.
        val titles = listOf<CharSequence>(AppResources.getString(R.string.back_pack), AppResources.getString(R.string.mall))
        // The header keeps the first title; nothing here changes it when the page changes.
        binding.commonTitle.text = titles[0]
        binding.viewPager.adapter = GiftFragmentAdapter(supportFragmentManager, listOf(BackpackGiftFragment(), EltaNorFragment()), titles)
        binding.tabLayout.navigator = CommonNavigator(this).apply { adapter = BackpackTabAdapter(titles, binding.viewPager) }
        // Without this bind, swiping the pager would not move the tab indicator.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPager)
    }
}
