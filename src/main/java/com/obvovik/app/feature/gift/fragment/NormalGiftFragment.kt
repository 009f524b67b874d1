/*
 * Shows a chat's gift list as a four-column grid. onViewReady attaches the grid, binds
 * NormalGiftEventHandler and requests gifts for the "user" argument's uid and the "from" argument.
 * A received list goes through buildGiftItems, which picks a default selection, and then
 * showGiftItems. showGiftItems redraws the grid and posts GiftSelectEvent for the selected gift,
 * so listeners learn the current choice without a tap. Selection is each gift's isSelected flag.
 */
package com.obvovik.app.feature.gift.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftItemBinding
import app.binding.GiftNormalListFragmentBinding
import app.gift.GiftRequests
import app.gift.ui.NormalGiftEventHandler
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.feature.gift.model.Gift
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.model.User
import image.ImageLoader

/**
 * Normal page of the chat gift dialog: requests the gift list for the "user" argument and shows
 * it as a grid. Tapping a gift selects it (GiftSelectEvent); a locked gift is not selectable.
 */
class NormalGiftFragment : BaseViewBindingFragment<GiftNormalListFragmentBinding>() {

    /**
     * Tags this fragment's gift-list request.
     */
    private val requestTag = Any()

    /** The latest list received. */
    var normalGifts: List<NormalGift> = emptyList()

    /**
     * Created with the fragment and attached to each new recycler view in onViewReady.
     */
    private val adapter = GiftAdapter()

    override fun onViewReady() {
        super.onViewReady()
        // Without a view the method returns before binding the handler or sending the request.
        val list = binding?.recyclerView ?: return
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        list.adapter = adapter
        AppEventBus.bindContainerAndHandler(this, NormalGiftEventHandler(this))
        // A missing or non-User argument gives null, and the request then carries a null uid.
        val user = arguments?.getSerializable("user") as? User
        GiftRequests.requestGiftListTo(requestTag, user?.uid, arguments?.getString("from"))
    }

    fun updateGifts(gifts: List<NormalGift>) {
        showGiftItems(buildGiftItems(gifts))
    }

    /** Keeps the valid gifts, in order; the first one starts selected when none is. */
    fun buildGiftItems(gifts: List<*>): List<Gift> {
        // Drops nulls and non-Gift entries and keeps the order.
        val items = gifts.filterIsInstance<Gift>()
        // Example: [locked A, B, C] with nothing selected marks B. A selection already present is
        // kept. If no gift is valid, nothing is selected.
        if (items.none { it.isSelected }) {
            items.firstOrNull { it.isValid }?.isSelected = true
        }
        return items
    }

    fun showGiftItems(items: List<Gift>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
        // An empty list, or one with nothing selected, posts no event.
        items.firstOrNull { it.isSelected }?.let { GiftSelectEvent(it, it.viewType).post() }
    }

    private inner class GiftAdapter : RecyclerView.Adapter<GiftHolder>() {
        var items: List<Gift> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftHolder =
            GiftHolder(GiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GiftHolder, position: Int) {
            val gift = items[position]
            // GiftCell.draw shows a locked gift at half alpha and falls back to the coin count
            // when productDesc is empty.
            AbsGiftFragment2.GiftCell.draw(holder.binding, gift)
            holder.binding.apply {
                root.setOnClickListener {
                    // Unlike GiftCell, a tap on a locked gift here shows no toast; it is ignored.
                    if (gift.locked || !gift.isValid) {
                        return@setOnClickListener
                    }
                    // Only gifts in this adapter's list have their flag cleared.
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
