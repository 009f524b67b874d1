package com.obvovik.app.feature.gift.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftItemBinding
import app.binding.GiftNormalListFragmentBinding
import app.gift.GiftRequests
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.gift.BackpackGiftListEvent
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.feature.gift.model.BackpackGift
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Backpack page of the chat gift dialog: requests the gifts the user owns and shows them as a
 * grid. Tapping one selects it (GiftSelectEvent); backpack gifts are sent free.
 */
class BackpackGiftFragment : BaseViewBindingFragment<GiftNormalListFragmentBinding>() {

    private val requestTag = Any()

    private val adapter = BackpackAdapter()

    override fun onViewReady() {
        super.onViewReady()
        val list = binding?.recyclerView ?: return
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        list.adapter = adapter
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: BackpackGiftListEvent) {
                if (event.isNotFromThisRequestTag(requestTag)) {
                    return
                }
                showGifts(event.backpackList)
            }
        })
        // No type: every kind of backpack item is listed.
        GiftRequests.requestBackpackGifts(requestTag, null)
    }

    fun showGifts(gifts: List<BackpackGift>) {
        adapter.items = gifts
        adapter.notifyDataSetChanged()
    }

    private inner class BackpackAdapter : RecyclerView.Adapter<GiftHolder>() {
        var items: List<BackpackGift> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder =
            GiftHolder(GiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GiftHolder, position: Int) {
            val gift = items[position]
            holder.binding.apply {
                giftTitle.text = gift.name
                price.text = gift.coin.toString()
                ImageLoader.loadImage(giftImage, gift.icon)
                viewMask.visibility = if (gift.isSelected) View.VISIBLE else View.GONE
                root.setOnClickListener {
                    if (!gift.isValid) {
                        return@setOnClickListener
                    }
                    items.forEach { it.isSelected = it === gift }
                    notifyDataSetChanged()
                    GiftSelectEvent(gift, gift.viewType).post()
                }
            }
        }

        override fun getItemCount() = items.size
    }

    private class GiftHolder(val binding: GiftItemBinding) : RecyclerView.ViewHolder(binding.root)
}
