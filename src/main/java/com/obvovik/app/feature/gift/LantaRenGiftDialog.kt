package com.obvovik.app.feature.gift

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import adapter.GiftFragmentAdapter
import apiurls.ApiUrls
import app.binding.LantaRenGiftDialogBinding
import app.binding.LantaRenGiftReceiverBinding
import app.gift.CoinAscendingComparator
import app.gift.CoinDescendingComparator
import app.gift.GiftListUtils
import app.gift.GiftRequests
import app.gift.ui.LuckyGiftFragment
import app.gift.ui.NormalGiftFragment2
import app.nav.TabAdapterSingletons
import com.netease.nimlib.d.d.h.t_2
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewBindingDialog
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.event.gift.GiveGiftAndSendMessageEvent
import com.obvovik.app.feature.gift.fragment.AbsGiftFragment2
import com.obvovik.app.feature.gift.model.Gift
import com.obvovik.app.widget.tablayout.SortPagerTitleView
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.model.User
import com.obvovik.base.net.request.JsonEventRequest
import appengine.AppResources
import appengine.ToastUtil
import gift.ReceiverItem
import gift.event.GiftDialogEventHandler
import image.ImageLoader
import listdata.ListAdapterHost
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Gift dialog of a voice room. The receiver row lists the users on the room's seats (the
 * "key_receivers" argument); a tap picks or unpicks one, never oneself. The tabs are the pages
 * NormalGiftFragment2 (the normal gifts; a second tap on its tab sorts them by price: none / up /
 * down) and LuckyGiftFragment (the lucky gifts); each page's list is requested, under the page's
 * tag, once its view is made. Send gives the gift last tapped on either page to every picked
 * receiver; the coin balance comes with the gift lists and is fetched again after a top-up.
 */
class LantaRenGiftDialog : BaseViewBindingDialog<LantaRenGiftDialogBinding>() {

    /** Identity token of this dialog's requests; replies to other dialogs are ignored. */
    val requestTag = Any()

    val receiverAdapter = ReceiverAdapter(t_2(this, 23))

    private val from: String by lazy { arguments?.getString("from") ?: "lantaRenGiftDialog" }

    private val tabs by lazy {
        listOf(
            TabItem(AppResources.getString(R.string.lantaren_gift_tab_all), TabAdapterSingletons.AlternateSingleton),
            TabItem(AppResources.getString(R.string.lantaren_gift_tab_lucky), TabAdapterSingletons.DefaultSingleton),
        )
    }

    /** One page per tab, in tab order. */
    private val pages: List<AbsGiftFragment2<Gift>> by lazy { listOf(NormalGiftFragment2(), LuckyGiftFragment()) }

    /** The last gift tapped on any tab; null until one is. */
    var selectedGift: Gift? = null
        private set

    /** The list [selectedGift] was tapped on: "normal" or "lucky". */
    private var selectedGiftFrom = "normal"

    override fun bindPopInfo(data: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val users = data?.getSerializable(KEY_RECEIVERS) as? List<User> ?: emptyList()
        receiverAdapter.setUsers(users)
        val binding = requireBinding()
        binding.rvReceiver.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvReceiver.adapter = receiverAdapter

        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = GiftFragmentAdapter(childFragmentManager, ArrayList<Fragment>(pages), tabs.map { it.title })
        binding.tabIndicator.navigator = CommonNavigator(requireContext()).apply {
            isAdjustMode = false
            adapter = GiftTabAdapter(tabs, this@LantaRenGiftDialog)
        }
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                (binding.viewPager.adapter as GiftFragmentAdapter).setSelectedPosition(position)
            }
        })

        AppEventBus.bindContainerAndHandler(this, GiftDialogEventHandler(this))
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: GiftSelectEvent) {
                selectedGift = event.item
                selectedGiftFrom = if (pages.getOrNull(currentPosition) is LuckyGiftFragment) "lucky" else "normal"
            }
        })
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is LuckyGiftFragment) {
                    GiftRequests.requestGiftList("key_lucky_gift_fragment2", from, "lucky")
                } else if (f is NormalGiftFragment2) {
                    refreshCoinBalance()
                }
            }
        }, false)
    }

    override fun setupViewsClickListener() {
        requireBinding().tvSend.setOnClickListener { send() }
    }

    override fun setupDialogWindow() {
        setTransparentBackground()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /** Asks for the normal gift list again; the coin balance comes with it. */
    fun refreshCoinBalance() {
        GiftRequests.requestGiftList("key_normal_gift_fragment2", from, "normal")
    }

    /** Position of the tab shown; 0 while the dialog has no view. */
    val currentPosition: Int
        get() = binding?.viewPager?.currentItem ?: 0

    fun showPage(position: Int) {
        binding?.viewPager?.currentItem = position
    }

    /** Re-sorts the gifts of the page at position as its tab's title now shows (none: the server's order). */
    fun sortGifts(position: Int, sortType: SortPagerTitleView.SortType) {
        val store = GiftListUtils.storeFor(pages[position].getType())
        when (sortType) {
            SortPagerTitleView.SortType.UpSort -> store.gifts.sortWith(CoinAscendingComparator())
            SortPagerTitleView.SortType.DownSort -> store.gifts.sortWith(CoinDescendingComparator())
            else -> store.refresh()
        }
        pages[position].refreshGifts(null)
    }

    private fun send() {
        val gift = selectedGift
        if (gift == null) {
            ToastUtil.getInstance().postToast("Please choose the gift you want to give", true)
            return
        }
        val receivers = receiverAdapter.selectedUsers()
        if (receivers.isEmpty()) {
            ToastUtil.getInstance().postToast("Please choose who receives the gift", true)
            return
        }
        val toUids = receivers.map { it.uid }
        val request = JsonEventRequest(requestTag, GiveGiftAndSendMessageEvent::class.java)
        // Failures are posted too; the dialog stays open for them.
        request.setPostEventWhenFail(true)
        request.requestData.apply {
            setRequestUrl(ApiUrls.sendFreeGiftUrl)
            addPostData("toUid", toUids.first())
            addPostData("toUids", toUids.joinToString(","))
            addPostData("productId", gift.id)
            addPostData("giftId", gift.id)
            addPostData("free", gift.discountType == "depreciate")
            addPostData("from", from)
            addPostData("giftFrom", selectedGiftFrom)
        }
        request.enqueue()
    }

    /** One tab of the gift row: its title and which title view draws it. */
    class TabItem(val title: String, val type: TabAdapterSingletons)

    /** Receivers in seat order; a tap goes to the listener, which flips [ReceiverItem.selected]. */
    class ReceiverAdapter(private val listener: ListAdapterHost.Listener) :
        RecyclerView.Adapter<ReceiverAdapter.Holder>() {
        private val items = ArrayList<ReceiverItem>()

        fun setUsers(users: List<User>) {
            items.clear()
            users.mapTo(items) { ReceiverItem(it) }
            notifyDataSetChanged()
        }

        fun getItem(position: Int): ReceiverItem? = items.getOrNull(position)

        fun selectedUsers(): List<User> = items.filter { it.selected }.map { it.user }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LantaRenGiftReceiverBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                ImageLoader.loadAvatar(ivAvatar, item.user, 36, true)
                tvOrder.text = (position + 1).toString()
                // The pick mark over the avatar; unpicked receivers are dimmed.
                rootView.isSelected = item.selected
                ivProfile.visibility = if (item.selected) View.VISIBLE else View.GONE
                ivAvatar.alpha = if (item.selected) 1f else 0.5f
                rootView.setOnClickListener { view ->
                    val at = holder.bindingAdapterPosition
                    if (at != RecyclerView.NO_POSITION) {
                        listener.onItemClick(view, at)
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size

        class Holder(val binding: LantaRenGiftReceiverBinding) : RecyclerView.ViewHolder(binding.rootView)
    }

    companion object {
        /** Argument: ArrayList of the seated [User]s, in seat order. */
        const val KEY_RECEIVERS = "key_receivers"

        fun newInstance(receivers: ArrayList<User>, from: String?): LantaRenGiftDialog =
            LantaRenGiftDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_RECEIVERS, receivers)
                    putString("from", from)
                }
            }
    }
}
