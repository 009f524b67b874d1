/*
 * Copies three intent extras into a bundle, gives each page its own copy, and puts the pages in a
 * FragmentPagerAdapter on the activity's ViewPager. Page changes go to RegisterPageChangeListener
 * and jump events go to RegisterPageJumpHandler, both of which are given this activity. Back walks
 * the pager one page to the left before leaving the activity.
 */
package com.obvovik.app.feature.register.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.RegisterBinding
import app.register.event.RegisterPageChangeListener
import app.register.event.RegisterPageJumpHandler
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.feature.register.fragment.RegisterInputBirthdayFragment
import com.obvovik.app.feature.register.fragment.RegisterInputNameFragment
import com.obvovik.app.feature.register.fragment.RegisterUploadPhotoFragment
import com.obvovik.base.event.SimpleEventHandler

/**
 * Registration wizard: the pages sit in a pager driven by JumpLoginInfoPageEvent (next/back) and
 * the "n/total" index label follows the current page. Extras: key_name, key_avatar, key_login_type.
 */
class RegisterInfoActivity : BaseViewBindingActivity<RegisterBinding>() {

    val binding: RegisterBinding
        get() = requireViewBinding()

    /** Wizard pages in order; each gets the extras as its arguments. */
    val pages: MutableList<Fragment> = mutableListOf(RegisterInputNameFragment(), RegisterInputBirthdayFragment(), RegisterUploadPhotoFragment())

    var giftAdapter: PageAdapter? = null

    val loginType: String by lazy { intent.getStringExtra("key_login_type").orEmpty() }

    override fun setupViews() {
        val args = Bundle().apply {
            putString("key_name", intent.getStringExtra("key_name"))
            putString("key_avatar", intent.getStringExtra("key_avatar"))
            putString("key_login_type", loginType)
        }
        // Each page gets its own copy of the bundle, and a page that already has arguments keeps
        // them.
        pages.forEach { if (it.arguments == null) it.arguments = Bundle(args) }
        val adapter = PageAdapter(supportFragmentManager, pages)
        giftAdapter = adapter
        // Keeps every page alive next to the current one, i.e. 3 for the three pages; the pager
        // needs a value of at least 1.
        binding.viewPager.offscreenPageLimit = maxOf(1, pages.size)
        binding.viewPager.adapter = adapter
        val listener = RegisterPageChangeListener(this)
        binding.viewPager.addOnPageChangeListener(listener)
        // ViewPager does not report the first page on its own, so the listener is told by hand; an
        // empty list skips this call.
        if (pages.isNotEmpty()) {
            listener.onPageSelected(0)
        }
    }

    override fun setupEventHandler(): SimpleEventHandler = RegisterPageJumpHandler(this)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val pager = viewBinding?.viewPager
        // For example, on page 2 back moves to page 1; on page 0 the activity handles back as
        // usual.
        if (pager != null && pager.currentItem > 0) {
            pager.currentItem = pager.currentItem - 1
        } else {
            super.onBackPressed()
        }
    }

    class PageAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Set and read only through the two methods below; this adapter's own paging never changes
         * it.
         */
        private var current = 0

        fun setCurrentPage(page: Int) {
            current = page
        }

        fun getCurrentPage(): Int = current

        /**
         * Returns the same fragment instances each time, so the pager works with the ones held in
         * pages.
         */
        override fun getItem(position: Int): Fragment = pages[position]

        override fun getCount(): Int = pages.size
    }

    companion object {
        /** Where the camera writes the photo the user is taking (read back in onActivityResult). */
        @JvmField
        var cameraPhotoPath: String = ""
    }
}
