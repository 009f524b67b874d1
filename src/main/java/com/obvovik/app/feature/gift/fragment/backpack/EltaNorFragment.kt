/*
 * The mall page. onViewReady binds EltaNorEventHandler and enqueues a MALL_GIFT_LIST request
 * tagged with requestTag; its answer arrives as EltaNorListEvent. showGiftList draws the gifts it
 * is given in a four-column grid, and each tap posts ClickBuyEltaNorEvent for that gift. The
 * GooglePayHelper is built on first use and exposed through getPayContext.
 */
package com.obvovik.app.feature.gift.fragment.backpack

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiurls.ApiUrls
import app.binding.FragmentMyBackpackGiftListBinding
import app.binding.GiftItemBinding
import app.eltanor.EltaNorEventHandler
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.gift.ClickBuyEltaNorEvent
import com.obvovik.app.event.gift.EltaNorListEvent
import com.obvovik.app.feature.gift.model.NormalGift
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.app.view.dialog.LoadingDialog
import com.obvovik.base.event.AppEventBus
import image.ImageLoader
import network.EventRequestFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The backpack's mall page: the gifts on sale (EltaNorEventHandler fills it from EltaNorListEvent).
 * A tapped gift is bought with its store product (ClickBuyEltaNorEvent: the pay ways, then the way
 * they offer); a paid one goes into the backpack.
 */
class EltaNorFragment : BaseViewBindingFragment<FragmentMyBackpackGiftListBinding>() {

    val requestTag = Any()
    val callShowCnt = AtomicInteger(0)
    /**
     * Both dialogs are created on first access; that needs the fragment attached, as
     * requireContext throws otherwise.
     */
    val loading = lazy { LoadingDialog(requireContext()) }
    val payLoading = lazy { LoadingDialog(requireContext()) }
    /**
     * Built from the application context on first use.
     */
    private val googlePay by lazy { GooglePayHelper(requireActivity().application) }

    var selectedGift: NormalGift? = null
    var allGifts: List<NormalGift> = emptyList()
    var giftsWithoutInfo: MutableList<NormalGift> = mutableListOf()

    fun getPayContext(): GooglePayHelper = googlePay

    override fun onViewReady() {
        super.onViewReady()
        AppEventBus.bindContainerAndHandler(this, EltaNorEventHandler(this))
        // The request carries requestTag and names EltaNorListEvent as the event its answer is
        // posted as.
        val request = EventRequestFactory.create(requestTag, "requestTag", requestTag, EltaNorListEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.MALL_GIFT_LIST)
        request.enqueue()
    }

    /**
     * Returns when the view is gone; otherwise each call replaces both the layout manager and the
     * adapter.
     */
    fun showGiftList(gifts: List<NormalGift>) {
        val list = binding?.giftRecyclerView ?: return
        list.layoutManager = GridLayoutManager(requireContext(), 4)
        list.adapter = object : RecyclerView.Adapter<GiftHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                GiftHolder(GiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: GiftHolder, position: Int) {
                val gift = gifts[position]
                holder.binding.giftTitle.text = gift.name
                // The price is productDesc alone, with no coin fallback, so it shows whatever
                // Gift.setProductDesc last set.
                holder.binding.price.text = gift.productDesc
                ImageLoader.loadImage(holder.binding.giftImage, gift.icon)
                // Nothing is selected or redrawn here; the tap only posts the event.
                holder.binding.root.setOnClickListener { ClickBuyEltaNorEvent(gift).post() }
            }

            override fun getItemCount() = gifts.size
        }
    }

    class GiftHolder(val binding: GiftItemBinding) : RecyclerView.ViewHolder(binding.root)
}
