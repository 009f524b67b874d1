/*
 * Base fragment for picking a gift from a list passed in the arguments. Subclasses set up their
 * views and events first, then the adapter is filled from "key_gift_list". When "index" is 1, the
 * first item is marked selected, stored and announced with a GiftSelectEvent. doOnViewCreated
 * posts the stored selection again.
 */
package app.gift.ui

import android.os.Bundle
import android.view.View
import app.fragment.LazyLoadFragment
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.feature.gift.model.Gift
import adapter.BaseListAdapter

abstract class BaseGiftSelectFragment<GiftItem : Gift> : LazyLoadFragment() {

    lateinit var mAdapter: BaseListAdapter<GiftItem>
    var selectedGift: GiftItem? = null

    override fun doOnViewCreated() {
        selectedGift?.let {
            GiftSelectEvent(it, it.viewType).post()
        }
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        // initView must assign the lateinit mAdapter, because the lines below read it.
        initView()
        initEvent()
        mAdapter.setData(arguments?.getSerializable("key_gift_list") as? List<*>)
        if (mAdapter.items != null && arguments?.getInt("index") == 1) {
            for (item in mAdapter.items) {
                onGiftSelected(item)
                item.isSelected = true
                selectedGift = item
                GiftSelectEvent(item, item.viewType).post()
                break
            }
        }
        onDataReady()
    }

    open fun onDataReady() {}

    abstract fun onGiftSelected(item: Gift)
    abstract fun initView()
    abstract fun initEvent()
}
