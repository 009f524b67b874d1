package com.obvovik.app.feature.moment.fragment

import app.binding.FragmentLikesBinding
import app.likeslist.LikesListData
import app.likeslist.LikesListEventSubscriber
import app.likeslist.LikesListPresenter
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.feature.moment.viewholder.LikesViewHolder
import com.obvovik.base.event.AppEventBus
import like.LikeItemData
import likes.event.LikesEventHandler
import likes.event.LikesScrollListener
import listdata.ListAdapterHost

/**
 * The main screen's first page: who liked the user, with the count in the title. While the list is
 * hidden from a non-VIP ([hideView]), "see who likes me" shows and a scroll offers VIP.
 */
class LikesFragment : BaseViewBindingFragment<FragmentLikesBinding>() {
    var hideView = false

    var presenter = createPresenter()

    private fun createPresenter() = lazy {
        val binding = requireBinding()
        val adapter = ListAdapterHost<LikeItemData>().apply { registerHolder(0, LikesViewHolder::class.java, 10) }
        LikesListPresenter(requireContext(), LikesListData(this), adapter, binding.swipeRefresh, binding.rvList, binding.clEmpty)
    }

    fun requireBinding(): FragmentLikesBinding = binding ?: throw IllegalStateException("no view")

    override fun onViewReady() {
        super.onViewReady()
        presenter = createPresenter()
        AppEventBus.bindContainerAndHandler(this, LikesListEventSubscriber(presenter.value))
        AppEventBus.bindContainerAndHandler(this, LikesEventHandler(this))
        requireBinding().rvList.addOnScrollListener(LikesScrollListener(this))
        presenter.value.loadFirstPage()
    }
}
