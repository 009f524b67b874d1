/*
 * Binds one LikeItemData entry to a list row. createView inflates the layout and attaches click
 * handling to the photo and the greeting icon, and showData later fills that same binding for each
 * item. showData depends on createView having run first, because it reads the lateinit binding.
 * For each item it decides which of the online indicator and the location text is shown, which
 * icon appears and whether the row is dimmed, so the views are set again whenever a recycled row
 * gets a new item.
 */
package com.obvovik.app.feature.moment.viewholder

import ek.BaseViewHolder2
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.handler.ChatClickHandler
import app.binding.LikesItemBinding
import ext.gone
import ext.setVisible as visibleIf
import image.BubbleLayout as ImageLoadParam
import image.ImageLoader
import listener.NoopClickListener
import like.LikeItemData
import appengine.AppResources
import transform.RoundedCorners
import ui.ViewUtils

internal class LikesViewHolder : BaseViewHolder2<LikeItemData>() {
    /**
     * Assigned in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: LikesItemBinding
    private val noopClickListener = NoopClickListener
    private val chatClickHandler = ChatClickHandler
    override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
        viewBinding = LikesItemBinding.inflate(layoutInflater, parent, false)
        viewBinding.imgIndex.setOnClickListener(ViewUtils.ClickListener(noopClickListener))
        ViewUtils.onClick(viewBinding.imgHi) {
            chatClickHandler.onClick(it)
        }
        return viewBinding.root
    }

    override fun showData(position: Int, itemData: LikeItemData) {
        val binding = viewBinding
        val builder = ImageLoadParam.Builder()
        builder.radius(16f)
        builder.width(167)
        builder.height(240)
        // Dimmed items add a RoundedCorners(6, 12) transformation on top of the 16f radius, and
        // other items leave the builder's transformation unset.
        if (itemData.isDimmed) {
            builder.transformation = RoundedCorners(6, 12)
        }
        ImageLoader.load(binding.imgIndex, builder.url(itemData.user.avatar).build())
        // Online items hide the location text and bind the indicator. Offline items hide the
        // indicator and show the location only when it is non-empty, so a null or "" locationDesc
        // keeps the text gone.
        if (itemData.onlineStatus.online) {
            binding.tvLocationDesc.gone()
            binding.onlineView.bind(itemData.onlineStatus)
        } else {
            binding.onlineView.gone()
            binding.tvLocationDesc.apply {
                val content = itemData.locationDesc
                if (!TextUtils.isEmpty(content)) {
                    visibility = View.VISIBLE
                    text = content
                } else {
                    visibility = View.GONE
                }
            }
        }

        if (itemData.showHiIcon) {
            binding.imgHi.setImageResource(R.drawable.hi_man_ic)
        } else {
            binding.imgHi.setImageResource(R.drawable.like_list_message_ic)
        }
        // Alpha is set in both cases, so a reused row does not keep 0.2 from an earlier dimmed
        // item.
        binding.imgHi.alpha = if (itemData.isDimmed) 0.2f else 1f
        binding.tvSawTime.visibleIf(itemData.showSawTime)
        // The text is formatted even when showSawTime hides the view.
        binding.tvSawTime.text = AppResources.getFormattedString(R.string.saw_you_times, itemData.sawTimes)
        binding.imgNewLike.visibleIf(itemData.isNewLike)
        // The click targets get the current item only after its views are filled.
        ViewUtils.bind(binding.imgIndex, itemData)
        ViewUtils.bind(binding.imgHi, itemData)
    }
}
