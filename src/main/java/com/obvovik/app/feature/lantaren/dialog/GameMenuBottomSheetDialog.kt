/*
 * Bottom sheet that lists games and passes the tapped game's config on. loadData sends a JSON
 * request for GAME_LIST_URL only while data is empty. The reply is handled by the handler from
 * createEventHandler, which receives GameJsonEvent on the main thread, fills data and hides the
 * progress bar. setupRecyclerViews hands that same data list to the adapter, and a tap posts the
 * config and closes the sheet.
 */
package com.obvovik.app.feature.lantaren.dialog

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.DialogBaiShunGameMenuBinding
import app.util2.AppHelpers
import com.obvovik.app.base.mvvm.BaseMvvmBottomSheetDialog
import com.obvovik.app.base.mvvm.WindowHelper
import com.obvovik.app.feature.lantaren.adapter.game.GameAdapter
import com.obvovik.app.feature.lantaren.entity.game.GameConfig
import com.obvovik.app.feature.lantaren.entity.game.GameItemEntity
import com.obvovik.app.feature.lantaren.entity.game.GameJsonEvent
import apiurls.ApiUrls
import ui.ViewUtils
import app.util3.AppUtils
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GameMenuBottomSheetDialog : BaseMvvmBottomSheetDialog<DialogBaiShunGameMenuBinding>(),
    GameAdapter.OnItemClickListener {

    /**
     * Created on first use and shared with the adapter; it stays filled across later loadData
     * calls, so a reopened view skips the network request.
     */
    val data by lazy { ObservableArrayList<GameItemEntity>() }

    override fun onItemClick(config: GameConfig) {
        config.post()
        dismiss()
    }

    override fun loadData() {
        // An empty list means nothing has loaded yet, or the last reply was empty, so a request is
        // sent again; otherwise the spinner is just hidden.
        if (data.isEmpty()) {
            JsonEventRequest(this, GameJsonEvent::class.java).apply {
                requestData.requestUrl = ApiUrls.GAME_LIST_URL
            }.enqueue()
        } else {
            binding?.progressBar?.let { AppUtils.makeGone(it) }
        }
    }

    override fun setupRecyclerViews() {
        binding?.run {
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = GameAdapter(
                data,
                requireActivity(),
                this@GameMenuBottomSheetDialog
            )
        }
    }

    override fun setupViewsClickListener() {
        binding?.run {
            ViewUtils.setOnClick(closeIcon) { dismiss() }
        }
    }

    override fun initWindow() {
        WindowHelper.setup(this)
        setTransparentBackground()
    }

    override fun createEventHandler(): SimpleEventHandler {
        return object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: GameJsonEvent) {
                // Writes into the same instance the adapter was given; the cast only matches the
                // helper's parameter type.
                AppHelpers.replaceAll(data as MutableCollection<Any?>, event.list)
                binding?.progressBar?.let { AppUtils.makeGone(it) }
            }
        }
    }

}
