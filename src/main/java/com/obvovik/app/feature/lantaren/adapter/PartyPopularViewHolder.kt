/*
 * Inflates a PartyPopularItemBinding row and fills it from a Room or a RoomInfo; a tap joins the
 * last bound room with the source "party_popular". The binding and room id are kept in fields:
 * createView builds them once and wires the click, and showData rewrites them for each bound item.
 */
package com.obvovik.app.feature.lantaren.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.binding.PartyPopularItemBinding
import com.bumptech.glide.Glide
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import com.obvovik.app.feature.lantaren.entity.Room
import com.obvovik.app.feature.lantaren.entity.RoomInfo
import ek.BaseViewHolder2

/**
 * Row of the popular party list: room icon, name, tag and online count. A tap joins the room.
 */
class PartyPopularViewHolder : BaseViewHolder2<Any?>() {

    private var binding: PartyPopularItemBinding? = null
    private var roomId: String? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View? {
        val b = PartyPopularItemBinding.inflate(layoutInflater, parent, false)
        binding = b
        b.root.setOnClickListener { v ->
            val activity = v.context as? FragmentActivity ?: return@setOnClickListener
            RoomActivity.joinRoom(activity, roomId, "party_popular")
        }
        return b.root
    }

    override fun showData(position: Int, itemData: Any?) {
        // Items that are neither Room nor RoomInfo leave the row and its room id as they were.
        val info = when (itemData) {
            is Room -> itemData.roomInfo
            is RoomInfo -> itemData
            else -> return
        }
        roomId = info.roomId
        binding?.apply {
            Glide.with(avatar).load(info.icon).into(avatar)
            title.text = info.name
            tag.text = info.tag
            // An empty tag hides its view so it takes no space; rows are reused, so the visible
            // case has to be set back as well.
            tag.visibility = if (info.tag.isEmpty()) View.GONE else View.VISIBLE
            flow.text = info.currentActualNumber
        }
    }
}
