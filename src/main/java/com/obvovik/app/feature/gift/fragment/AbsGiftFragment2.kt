package com.obvovik.app.feature.gift.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import app.gift.GiftListUtils
import app.gift.GiftType
import app.gift.ui.BaseGiftSelectFragment
import com.obvovik.app.feature.gift.model.Gift

/**
 * A gift page (NormalGiftFragment2, LuckyGiftFragment): the gifts of its type's store
 * (GiftListUtils), four a row; a tapped gift becomes the selected one.
 */
abstract class AbsGiftFragment2<T : Gift> : BaseGiftSelectFragment<T>() {

    abstract fun getType(): GiftType

    /** Whether the page shows its store again when the store's list is set. */
    open fun needsRefresh() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = GridLayoutManager(inflater.context, 4) }

    override fun initView() {
        mAdapter = BaseListAdapter()
        (view as RecyclerView).adapter = mAdapter
    }

    override fun initEvent() {}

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
}
