/*
 * Shows a gift picker for one chat partner with two pages, ordinary gifts and backpack gifts, and
 * sends whichever gift the pages report as selected. initView builds the header, the pager and the
 * send button. initEvent registers event-bus handlers that record the selection from
 * GiftSelectEvent and react to request and payment results. Free or backpack gifts go straight to
 * GiftRequests.sendFreeGift. Paid gifts first request the pay-way list, and when that reply
 * carries this dialog's request tag, the handler passes it to ThirdPayHelper. A successful
 * payment, a sent free gift or a finished Google Pay flow closes the dialog.
 */
package com.obvovik.app.feature.gift

import adapter.GiftFragmentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import apiurls.ApiUrls
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.amo.R
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.gift.GiftSelectEvent
import com.obvovik.app.event.gift.GiveGiftAndSendMessageEvent
import com.obvovik.app.event.gift.SendFreeGiftEvent
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.feature.gift.fragment.BackpackGiftFragment
import com.obvovik.app.feature.gift.fragment.NormalGiftFragment
import com.obvovik.app.feature.gift.model.BackpackGift
import com.obvovik.app.feature.gift.model.Gift
import com.obvovik.app.feature.pay.ThirdPayHelper
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.model.User
import com.obvovik.base.net.request.JsonEventRequest
import appengine.AppResources
import appengine.ToastUtil
import app.binding.ChatGiftDialogBinding
import app.gift.GiftRequests
import gift.event.FragmentAdapterHelper
import image.ImageLoader
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lp.GiftRequestHandler
import prefs.PreferenceKeys
import effect.EffectEngine
import app.nav.BackpackBadgeTabAdapter
import tracker.GiftUidRequester
import userdata.UserData
import ui.ViewUtils

class ChatGiftWithBackpackDialog : ChatGiftDialog() {
    /**
     * Inflated once on first access and shared by initView and onCreateView, so both work on the
     * same view tree; it is not attached at inflation but only by being returned from
     * onCreateView.
     */
    val viewBinding by lazy {
        ChatGiftDialogBinding.inflate(layoutInflater, mBindContainer, false)
    }
    /**
     * Requires a serializable User under key_user in the arguments; a missing one fails the cast
     * on first read, which happens when initView reads user.name.
     */
    private val user by lazy {
        arguments?.getSerializable("key_user") as User
    }
    val mShowIndex by lazy {
        arguments?.getInt("showIndex")
    }

    /**
     * A fresh object per dialog instance, so identity comparison lets the handlers below ignore
     * GiveGiftAndSendMessageEvent and PayWayListEvent replies meant for other requesters.
     */
    val requestTag = Any()

    lateinit var fragmentAdapter: GiftFragmentAdapter

    override fun initView() {
        viewBinding.apply {
            nameText.text = AppResources.getString(R.string.send_gift_for) + " " + user.name
            ImageLoader.loadAvatar(avatarImage, user, 36, true)
            ViewUtils.setOnClickListener(sendGiftButton) {
                val gift = selectedGift
                if (gift != null) {
                    // A depreciate discount counts as free: for example, a gift with that discount
                    // and viewType 102 becomes a free normal gift, sent by its own id without
                    // payment.
                    val freeGift = gift.discountType == "depreciate"
                    // Maps the item view type to the type string sent with the request: 103
                    // becomes package, while 102 and every other value become normal.
                    val giftType = when (gift.viewType) {
                        102 -> {
                            "normal"
                        }

                        103 -> {
                            "package"
                        }

                        else -> {
                            "normal"
                        }
                    }
                    // Free and backpack gifts skip payment. A free gift is sent by id, and a
                    // backpack gift without the discount is sent by relationId, so a viewType 103
                    // item with no depreciate discount uses its relationId.
                    if (freeGift || giftType == "package") {
                        GiftRequests.sendFreeGift(
                            requestTag,
                            user.uid,
                            if (freeGift) {
                                gift.id
                            } else {
                                gift.relationId
                            },
                            freeGift,
                            "giftDialog",
                            giftType,
                        )
                    } else {
                        // Paid path: show the loading dialog and ask for the payment methods for
                        // this product. The PayWayListEvent handler starts the actual payment once
                        // the reply arrives with this request tag.
                        val loadingDialog = loadingDialog
                        val productId = gift.productInfo.productId
                        loadingDialog.show()
                        val payWayListRequest =
                            JsonEventRequest(requestTag, PayWayListEvent::class.java).apply {
                                EffectEngine.addPostData(this, "type", "gift", "productId", productId).requestUrl =
                                    ApiUrls.PAY_WAY_LIST
                                postEventWhenFail = true
                                requestHandler = GiftRequestHandler(loadingDialog, requestTag)
                            }
                        payWayListRequest.enqueue()
                        // Reports the attempted paid gift with recipient, gift id, source and gift
                        // type; it runs right after enqueueing, before any payment outcome is
                        // known.
                        GiftUidRequester.report(
                            UserData.instance.uid, JsonData.create(
                                mapOf(
                                    "toUid" to user.uid,
                                    "giftId" to gift.id,
                                    "from" to "giftDialog",
                                    "giftFrom" to giftType,
                                )
                            )
                        )
                    }
                } else {
                    // Nothing selected yet: selectedGift is only set by the GiftSelectEvent
                    // handler.
                    ToastUtil.getInstance().postToast("Please choose the gift you want to give", true)
                }

            }

            // Pager setup runs in the dialog's lifecycle scope once it reaches the created state.
            // Both pages get the same from string, which is empty when from is null, and the same
            // user.
            this@ChatGiftWithBackpackDialog.lifecycleScope.launchWhenCreated {
                val fragments = mutableListOf<Fragment>()
                val from = from ?: ""

                NormalGiftFragment().also {
                    it.arguments = Bundle().apply {
                        putString("from", from)
                        putSerializable("user", user)
                    }
                    fragments.add(it)
                }
                BackpackGiftFragment().also {
                    it.arguments = Bundle().apply {
                        putString("from", from)
                        putSerializable("user", user)
                    }
                    fragments.add(it)
                }
                // Tab titles follow the fragment order: index 0 is the normal gift page and index
                // 1 the backpack page.
                val tabList = mutableListOf<String>()
                tabList.add(AppResources.getString(R.string.intimate_gift))
                tabList.add(AppResources.getString(R.string.back_pack))

                fragmentAdapter =
                    GiftFragmentAdapter(childFragmentManager, fragments, mutableListOf())
                // A limit equal to the page count, 2 here, keeps both fragments alive while
                // switching tabs.
                viewBinding.viewPager.offscreenPageLimit = fragments.size
                viewPager.adapter = this@ChatGiftWithBackpackDialog.fragmentAdapter
                viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        this@ChatGiftWithBackpackDialog.fragmentAdapter.setSelectedPosition(position)
                        // Opening the backpack page, index 1, clears the stored backpack badge
                        // flag.
                        if (position == 1) {
                            MMKV.defaultMMKV().putBoolean(PreferenceKeys.MmkvKeys.KEY_BACKPACK_BADGE, false)
                        }
                    }
                })
                // The tab strip is wired only when tabIndicator is non-null; it uses
                // BackpackBadgeTabAdapter over the same titles and is bound to the pager so tab
                // and page stay in step.
                tabIndicator?.let {
                    val commonNavigator = CommonNavigator(it.context)
                    commonNavigator.isAdjustMode = false
                    commonNavigator.adapter =
                        BackpackBadgeTabAdapter(
                            tabList,
                            viewPager,
                        )
                    it.navigator = commonNavigator
                    ViewPagerHelper.bind(it, viewPager)
                }

                viewPager.postDelayed(FragmentAdapterHelper(viewPager, this@ChatGiftWithBackpackDialog), 100)
            }
        }
    }

    /**
     * Last gift reported by GiftSelectEvent, null until the user picks one; read by the send
     * button and by the payment result handlers.
     */
    var selectedGift: Gift? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun initEvent() {
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: PayerMaxOrAirCompletedEvent) {
                // Only a successful payment counts. The dialog then closes, and the selected gift
                // is sent by id with the free flag false, typed package for a BackpackGift and
                // normal otherwise.
                if (!event.succeeded) {
                    return
                }
                dismissAllowingStateLoss()
                if (selectedGift != null) {
                    GiftRequests.sendFreeGift(
                        requestTag,
                        user.uid,
                        selectedGift?.id!!,
                        false,
                        "giftDialog",
                        if (selectedGift is BackpackGift) {
                            "package"
                        } else {
                            "normal"
                        },
                    )
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: GiveGiftAndSendMessageEvent) {
                // Ignores replies to other requesters and does nothing once detached; otherwise
                // the gift was given and the dialog closes.
                if (event.isNotFromThisRequestTag(requestTag)) {
                    return
                }
                if (isDetached) {
                    return
                }
                dismiss()
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: GiftSelectEvent) {
                val sku = GiftRequests.skuDetails.firstOrNull { sku ->
                    sku.sku == event.item.productInfo.productCode
                }

                // Records the picked item as the current selection used by the send button and the
                // payment handlers.
                this@ChatGiftWithBackpackDialog.selectedGift = event.item
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: GooglePayEvent) {
                // Closes only when the Google Pay flow reports that it is finished.
                if (event.finishFlag) {
                    dismissAllowingStateLoss()
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: SendFreeGiftEvent) {
                dismissAllowingStateLoss()
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: PayWayListEvent) {
                // Continues only for this dialog's pay-way request, only while a gift is selected
                // and only while the fragment has an activity. The returned pay-way list, the
                // gift's product info and the recipient uid go to ThirdPayHelper to start payment.
                if (event.isNotFromThisRequestTag(requestTag)) {
                    return
                }
                val gift = selectedGift
                if (gift != null) {
                    val activity = activity ?: return
                    ThirdPayHelper.launchThirdPay(
                        activity,
                        googlePayHelper,
                        skuDetails,
                        gift.productInfo,
                        event.payWayList,
                        user.uid,
                        "normalGift",
                    )
                }
            }
        })
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
