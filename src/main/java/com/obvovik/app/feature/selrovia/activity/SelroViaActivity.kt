package com.obvovik.app.feature.selrovia.activity

import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.SelroViaActivityBinding
import app.selrovia.MediaPageChangeCallback
import com.obvovik.app.base.mvvm.BaseViewModelActivity
import com.obvovik.app.feature.selrovia.fragment.SelroViaFragment
import com.obvovik.app.feature.selrovia.viewmodel.SelroViaViewModel

/**
 * The private album (opened from a chat for its partner, toUid): a photos page and a videos page under a
 * pull-to-refresh. Select picks items, which Delete removes and Send sends to toUid's chat.
 */
class SelroViaActivity : BaseViewModelActivity<SelroViaActivityBinding, SelroViaViewModel>() {
    val toUid: String by lazy { intent.getStringExtra("toUid").orEmpty() }
    val pages: List<Fragment> by lazy {
        listOf(SelroViaFragment.newInstance("type_photos", toUid), SelroViaFragment.newInstance("type_videos", toUid))
    }

    override fun setupViews() {
        val binding = requireViewBinding()
        val model = viewModel ?: return
        model.toUid = toUid
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int) = pages[position]
        }
        binding.viewPager.offscreenPageLimit = 1 // both pages listen for the album from the start
        binding.viewPager.registerOnPageChangeCallback(MediaPageChangeCallback(this))
        binding.swipeRefreshLayout.setOnRefreshListener { model.fetchAlbum() }
        model.state.observe(this) { state ->
            pages.forEach { (it as SelroViaFragment).selecting = state.selectionMode }
            binding.tvDelete.isVisible = state.selectionMode
            binding.tvSend.isVisible = state.selectionMode && toUid.isNotEmpty()
        }
    }

    override fun setupViewsClickListener() {
        val binding = requireViewBinding()
        val model = viewModel ?: return
        binding.tvEdit.setOnClickListener { model.setSelectionMode(model.state.value?.selectionMode != true) }
        binding.tvDelete.setOnClickListener {
            model.state.value?.let { model.deleteSelroVia(it.selectedPhotoIds + it.selectedVideoIds) }
        }
        binding.tvSend.setOnClickListener {
            model.state.value?.let {
                model.sendSelroVia(it.selectedPhotoIds + it.selectedVideoIds) { runOnUiThread { setResult(RESULT_OK); finish() } }
            }
        }
    }

    override fun setupEventHandler() = SelroViaEventHandler(this)

    /** Once the pages are laid out, so that they hear the answer. */
    override fun launchRequestWhenCreate() {
        requireViewBinding().viewPager.doOnLayout { viewModel?.fetchAlbum() }
    }
}
