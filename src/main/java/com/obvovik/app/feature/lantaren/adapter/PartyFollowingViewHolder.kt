/*
 * Builds a grid cell in code, an image over a one-line name, for an item that is either a Room or
 * a RoomInfo, and joins that room on tap with the source "party_following". createView runs once
 * per holder and keeps the image and text views in fields. showData then refills those fields and
 * the room id for each bound item, so the views and the click listener are shared across rebinds.
 */
package com.obvovik.app.feature.lantaren.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import com.obvovik.app.feature.lantaren.entity.Room
import com.obvovik.app.feature.lantaren.entity.RoomInfo
import ek.BaseViewHolder2

/**
 * Grid cell of the followed party rooms: room icon over the room name. A tap joins the room.
 */
class PartyFollowingViewHolder : BaseViewHolder2<Any?>() {

    private var icon: ImageView? = null
    private var name: TextView? = null
    /**
     * Set by showData and read by the click listener, so a tap joins the room of the last Room or
     * RoomInfo bound to this cell.
     */
    private var roomId: String? = null

    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View? {
        val context = parent.context
        val cell = LinearLayout(context)
        cell.orientation = LinearLayout.VERTICAL
        cell.gravity = Gravity.CENTER_HORIZONTAL
        cell.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The image height is half the screen width, whatever the cell's own width: on a 1080 px
        // wide screen that is 540 px.
        val size = parent.resources.displayMetrics.widthPixels / 2
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        cell.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size))
        val text = TextView(context)
        text.maxLines = 1
        cell.addView(text)
        icon = image
        name = text
        cell.setOnClickListener { v ->
            val activity = v.context as? FragmentActivity ?: return@setOnClickListener
            RoomActivity.joinRoom(activity, roomId, "party_following")
        }
        return cell
    }

    override fun showData(position: Int, itemData: Any?) {
        // Any other item type returns before a field changes, so the cell keeps its previous
        // image, name and room id.
        val info = when (itemData) {
            is Room -> itemData.roomInfo
            is RoomInfo -> itemData
            else -> return
        }
        roomId = info.roomId
        icon?.let { Glide.with(it).load(info.icon).into(it) }
        name?.text = info.name
    }
}
