/*
 * Shows one party room list, Following or Popular, chosen by a tag argument set through Factory.
 * View creation builds a PartyDataLoader that shares this fragment's lock and registers a view
 * holder and layout for the tag. It then wraps the list, refresh and empty views in a
 * RoomListAdapter and binds a RoomListEventHandler to the event bus, also publishing it as
 * RoomListAdapter's static handler. Each page start reloads the loader. View destruction resets
 * the loader's registry, detaches the adapter observer, unregisters the bus handler and drops its
 * references, so a recreated view starts fresh.
 */
package com.obvovik.app.feature.lantaren.fragment

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import callbacks.PartyRefreshListener
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.feature.lantaren.adapter.PartyFollowingViewHolder
import com.obvovik.app.feature.lantaren.adapter.PartyPopularViewHolder
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.utils.extensions.dpToPx
import com.obvovik.base.view.list.SafeLinearLayoutManager
import com.obvovik.base.view.list.SafeStaggeredGridLayoutManager
import app.utils.SpacingItemDecoration
import databinding.PartySubListBinding
import app.list.controller.GridSpacingDecoration
import camera.Logger2
import listdata.ListAdapterHost
import partydata.PartyDataLoader
import app.roomlist.RoomListAdapter
import app.roomlist.RoomListEventHandler

class PartySubListFragment : BaseViewBindingFragment<PartySubListBinding>() {

    private val partyTag by lazy {
        // A missing argument means Following. An unrecognized tag gets the Following holder but
        // the linear layout and margins of the Popular branch.
        arguments?.getString(PART_TAG_ARG) ?: TAG_FOLLOW
    }

    private val footView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_party_foot_view, null)
    }

    private var listController: RoomListAdapter? = null
    private var busHandler: Any? = null
    private val lock: Any = Any()

    companion object {
        const val PART_TAG_ARG = "arg_tag"
        const val TAG_FOLLOW = "type_follow"
        const val TAG_POPULAR = "type_popular"

        // Values passed to the spacing decorations; TOP_PADDING is in dp and is converted to
        // pixels before use.
        private const val SPAN_COUNT = 2
        private const val SPACING = 16
        private const val HALF_SPACING = 8
        private const val TOP_PADDING = 5

        val FACTORY = Factory()
    }

    override fun onPageStart() {
        super.onPageStart()
        // dataLoader is null before the view is created and after it is destroyed, so the reload
        // is skipped then.
        dataLoader?.reload()
    }

    private var dataLoader: PartyDataLoader? = null

    override fun onDestroyView() {
        super.onDestroyView()
        val loader = dataLoader
        if (loader != null) {
            val registry = loader.registry
            // Clears the paging state and cached items so the next view loads from the first page
            // instead of showing stale results.
            registry.loaded = false
            registry.page = 0
            registry.cursor = null
            registry.items.clear()
        }
        dataLoader = null
        val controller = listController
        if (controller != null) {
            val adapter = controller.adapter
            // Only a RecyclerView adapter holds an observer registration that can be undone here.
            if (adapter is RecyclerView.Adapter<*>) {
                val observer = controller.adapterObserver
                if (observer != null) {
                    adapter.unregisterAdapterDataObserver(observer)
                }
            }
            // Each tab unregisters its own handler and clears the static one only if it is still this tab's.
            busHandler?.let {
                AppEventBus.getInstance().unregister(it)
                if (RoomListAdapter.sharedEventHandler === it) {
                    RoomListAdapter.sharedEventHandler = null
                }
            }
            busHandler = null
        }
        listController = null
    }

    override fun onStop() {
        super.onStop()
        // Stops the refresh spinner so it is not still showing when the fragment comes back.
        binding?.swipeRefresh?.isRefreshing = false
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {

        // A new loader is built on every view creation and shares the fragment's single lock
        // object.
        val loader = PartyDataLoader(lock, partyTag)
        dataLoader = loader

        binding?.swipeRefresh?.setOnRefreshListener(PartyRefreshListener(this))

        val adapter = ListAdapterHost<Any>()

        when (partyTag) {
            // Both tags register view type 0 and differ only in the holder class.
            TAG_POPULAR -> adapter.registerHolder(
                0,
                PartyPopularViewHolder::class.java,
                20
            )

            else -> adapter.registerHolder(
                0,
                PartyFollowingViewHolder::class.java,
                20
            )
        }

        // Following uses a staggered grid, in line with the grid decoration below; every other tag
        // uses a linear list.
        val layoutManager = if (partyTag == TAG_FOLLOW) {
            SafeStaggeredGridLayoutManager()
        } else {
            SafeLinearLayoutManager(context)
        }

        val rv = binding?.recyclerView

        if (rv != null) {
            rv.layoutManager = layoutManager
            rv.adapter = adapter
        }

        binding?.apply {
            if (partyTag == TAG_FOLLOW) {
                recyclerView.addItemDecoration(GridSpacingDecoration(SPAN_COUNT, SPACING, HALF_SPACING, false))
                val lp = recyclerView.layoutParams as? ViewGroup.MarginLayoutParams
                // The top margin is converted from dp to pixels, while the other branch sets all
                // margins to zero.
                lp?.setMargins(0, TOP_PADDING.dpToPx().toInt(), 0, 0)
                recyclerView.layoutParams = lp
            } else {
                recyclerView.addItemDecoration(SpacingItemDecoration(0, HALF_SPACING))
                val lp = recyclerView.layoutParams as? ViewGroup.MarginLayoutParams
                lp?.setMargins(0, 0, 0, 0)
                recyclerView.layoutParams = lp
            }
        }

        // inflates the lazy footer view
        footView

        val controller = RoomListAdapter(
            context,
            loader,
            adapter,
            binding?.swipeRefresh,
            binding?.recyclerView
        )

        val eventHandler = AppEventBus.bindContainerAndHandler(
            this@PartySubListFragment.context,
            RoomListEventHandler(loader, binding?.emptyLayout, controller)
        )
        // The last created tab takes the static slot; onDestroyView clears it only if it still
        // points to this handler.
        RoomListAdapter.sharedEventHandler = eventHandler
        busHandler = eventHandler

        listController = controller
        Logger2.debugf("BaseListViewController", "tryToLoadFirstPageData: %s", controller)
        // Only when the controller reports no loaded data does this reset the loader and show the
        // first-page loading state.
        if (!controller.dataLoaded) {
            loader.reset()
            controller.showLoadingForFirstPage()
        }
    }


    class Factory {
        /**
         * Stores the tag under PART_TAG_ARG, where partyTag reads it back, including after the
         * fragment is recreated.
         */
        fun createInstance(tag: String): PartySubListFragment {
            val fragment = PartySubListFragment()
            val bundle = Bundle()
            bundle.putString(PART_TAG_ARG, tag)
            fragment.arguments = bundle
            return fragment
        }
    }


}
