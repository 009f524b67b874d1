package com.obvovik.app.feature.gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import app.binding.GiftItemBinding
import app.gift.GiftListUtils
import app.gift.GiftType
import app.gift.ui.BaseGiftSelectFragment
import appengine.ToastUtil
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.feature.gift.model.Gift
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import ek.BaseViewHolder2
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A gift page (NormalGiftFragment2, LuckyGiftFragment): the gifts of its type's store
 * (GiftListUtils), four a row; a tapped gift becomes the selected one (GiftSelectEvent), on every page.
 */
abstract class AbsGiftFragment2<T : Gift> : BaseGiftSelectFragment<T>() {

    abstract fun getType(): GiftType

    /** Whether the page shows its store again when the store's list is set. */
    open fun needsRefresh() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = GridLayoutManager(inflater.context, 4) }

    override fun initView() {
        mAdapter = BaseListAdapter()
        mAdapter.registerHolder(102, GiftCell::class.java, 16)
        (view as RecyclerView).adapter = mAdapter
    }

    override fun initEvent() {
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: GiftSelectEvent) {
                onGiftSelected(event.item)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onGiftSelected(item: Gift) {
        GiftListUtils.storeFor(getType()).gifts.forEach { it.isSelected = it === item }
    }

    /** Shows the store's gifts, with gift (when given) selected. */
    @Suppress("UNCHECKED_CAST")
    fun refreshGifts(gift: Gift?) {
        gift?.let { onGiftSelected(it) }
        mAdapter.items = GiftListUtils.storeFor(getType()).gifts.toMutableList() as MutableList<T>
        mAdapter.notifyDataSetChanged()
    }

    /** A gift cell as the chat's gift page draws it; a tap selects a valid gift, a locked one shows its toast. */
    class GiftCell : BaseViewHolder2<Gift>() {
        private lateinit var cell: GiftItemBinding

        override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View =
            GiftItemBinding.inflate(layoutInflater, parent, false).also { cell = it }.root

        override fun showData(position: Int, itemData: Gift) {
            draw(cell, itemData)
            cell.root.setOnClickListener {
                if (itemData.locked && itemData.lockedToast.isNotEmpty()) {
                    ToastUtil.getInstance().postToast(itemData.lockedToast, true)
                }
                if (itemData.isValid) {
                    GiftSelectEvent(itemData, itemData.viewType).post()
                }
            }
        }

        companion object {
            /** Draws a gift's name, price, icon, selection and lock into a gift cell. */
            fun draw(cell: GiftItemBinding, gift: Gift) {
                cell.giftTitle.text = gift.name
                cell.price.text = gift.productDesc.ifEmpty { gift.coin.toString() }
                ImageLoader.loadImage(cell.giftImage, gift.icon)
                cell.viewMask.visibility = if (gift.isSelected) View.VISIBLE else View.GONE
                cell.root.alpha = if (gift.locked) 0.5f else 1f
            }
        }
    }
}
