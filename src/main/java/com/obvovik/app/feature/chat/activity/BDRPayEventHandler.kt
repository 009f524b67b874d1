/*
 * Routes bus events to a BDRPayActivity and fills in its state and views, all on the main thread.
 * Replies to the activity's own requests are matched by comparing their tag with
 * activity.requestTag, and replies from other requests are dropped. The two payment-completion
 * events are not checked against the tag. ChatUserInfoEvent stores depthInfo and binds either the
 * gift layout or the ring layout. A purchase needs PrivilegeProductData to set activity.product
 * before PayWayListEvent arrives, because the payment is only launched when a product is present.
 * DepthSendGiftEvent closes the page.
 */
package com.obvovik.app.feature.chat.activity

import com.obvovik.amo.R
import com.obvovik.app.event.chat.relationship.ChatUserInfoEvent
import com.obvovik.app.event.chat.relationship.DepthSendGiftEvent
import com.obvovik.app.event.chat.relationship.WishRecommendListEvent
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.myprivilege.PrivilegeProductData
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.feature.pay.ThirdPayHelper
import com.obvovik.base.event.SimpleEventHandler
import userdata.UserData
import appengine.AppResources
import ext.gone as hide
import ext.visible as show
import uu.setDebouncedOnClickListener
import uu.setThrottledOnClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BDRPayEventHandler(@JvmField val activity: BDRPayActivity) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayerMaxOrAirCompletedEvent) {
        if (event.succeeded) {
            // If depthInfo is still null because no ChatUserInfoEvent has arrived yet, the
            // completed payment is ignored here.
            activity.depthInfo?.let { BDRPayActivity.onPayCompleted(activity, it.giftStatus) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatUserInfoEvent) {
        if (event.isNotFromThisRequestTag(activity.requestTag)) {
            return
        }

        // This is stored before any view is bound, so later payment completions can read
        // giftStatus from the activity.
        activity.depthInfo = event.chatUserInfo.depthInfo
        activity.run {
            with(event.chatUserInfo.depthInfo) {
                // Page type 1 binds the gift layout, and any other value binds the ring layout;
                // the two branches set their views the same way.
                if (resolvePageType() == 1) {
                    requireGiftBinding().apply {
                        // A male user sees the _girl resources, and any other user sees the _boy
                        // ones; the text below follows the same rule.
                        imgGift.setImageResource(
                            if (UserData.instance.user.isMale) R.drawable.depth_relationships_gift_girl
                            else R.drawable.depth_relationships_gift_boy
                        )

                        tvGift.text =
                            getString(
                                if (UserData.instance.user.isMale) R.string.depth_relationships_gift_girl
                                else R.string.depth_relationships_gift_boy
                            )

                        // A giftStatus other than 0, 1 or 2 leaves the status label and the button
                        // text as they were.
                        when (giftStatus) {
                            0 -> {
                                tvGiftStatus.show()
                                tvGiftStatus.text = getString(R.string.free)
                                tvContinue.text = giftButtonMemo
                            }
                            1 -> {
                                tvGiftStatus.show()
                                tvGiftStatus.text = getString(R.string.one_free_gift_for_you)
                                tvContinue.text = giftButtonMemo
                            }
                            2 -> {
                                tvGiftStatus.hide()
                                // The list holds at most one code; with no product or no
                                // productCode, an empty list is passed along with the button text.
                                loadProductPrices(
                                    arrayListOf<String>().apply {
                                        product?.productCode?.let { add(it) }
                                    },
                                    giftButtonMemo
                                )
                            }
                        }
                        // Each ChatUserInfoEvent replaces this listener, which keeps the depthInfo
                        // captured at bind time; taps within 500 ms are debounced.
                        tvContinue.setDebouncedOnClickListener(500L) {
                            BDRPayActivity.onGiftContinueClicked(activity, this@with)
                        }
                    }
                } else {
                    requireRingBinding().apply {
                        giftNameText.text = AppResources.getString(if (UserData.instance.user.isMale) R.string.sweet_ring else R.string.wedding_letter)
                        giftImage.setImageResource(if (UserData.instance.user.isMale) R.drawable.depth_relationships_gift_girl2 else R.drawable.depth_relationships_gift_boy2)
                        when (giftStatus) {
                            0 -> {
                                giftStatusText.show()
                                giftStatusText.text = getString(R.string.free)
                                continueText.text = giftButtonMemo
                            }
                            1 -> {
                                giftStatusText.show()
                                giftStatusText.text = getString(R.string.one_free_gift_for_you)
                                continueText.text = giftButtonMemo
                            }
                            2 -> {
                                giftStatusText.hide()
                                loadProductPrices(
                                    arrayListOf<String>().apply {
                                        product?.productCode?.let { add(it) }
                                    },
                                    giftButtonMemo
                                )
                            }
                        }
                        // The ring layout uses a throttled listener instead, and passes depthInfo
                        // before the activity.
                        continueText.setThrottledOnClickListener {
                            BDRPayActivity.onRingContinueClicked(this@with, activity)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WishRecommendListEvent) {
        if (event.isNotFromThisRequestTag(activity.requestTag)) {
            return
        }

        // The list is stored on the activity before showWishList is called with it.
        activity.wishList = event.list
        BDRPayActivity.showWishList(activity)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PrivilegeProductData) {
        if (event.isNotFromThisRequestTag(activity.requestTag)) {
            return
        }

        // Only the first product is kept; an empty or missing list leaves none.
        activity.product = event.products?.firstOrNull()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GooglePayEvent) {
        // Only a GooglePayEvent with finishFlag set counts as a completion; as above, nothing
        // happens without depthInfo.
        if (event.finishFlag) {
            activity.depthInfo?.let { BDRPayActivity.onPayCompleted(activity, it.giftStatus) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DepthSendGiftEvent) {
        if (event.isNotFromThisRequestTag(activity.requestTag)) {
            return
        }

        // A matching send-gift reply ends this page.
        activity.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayWayListEvent) {
        if (event.isNotFromThisRequestTag(activity.requestTag)) {
            return
        }

        // Without a product from PrivilegeProductData nothing is launched; the payment goes out
        // under the scene "depth", with the activity's Google Play helper, cached skuDetails and
        // recipient uid.
        activity.product?.let {
            ThirdPayHelper.launchThirdPay(
                activity,
                activity.getGooglePay(),
                activity.skuDetails,
                it,
                event.payWayList,
                activity.getToUid(),
                "depth"
            )
        }
    }
}
