/*
 * Runs the gift purchase and gift list flow for EltaNorFragment on the main thread. A buy click
 * records the selected gift and sends a pay-way request tagged with fragment.requestTag. The
 * PayWayListEvent reply then starts third-party payment for that gift. Payment completion can set
 * the backpack-updated MMKV flag, and it posts AddBackpackEvent. The fragment's callShowCnt pairs
 * clicks with replies, so the loading indicator shows once and closes after the last reply.
 */
package app.eltanor

import apiurls.ApiUrls
import com.tencent.mmkv.MMKV
import com.obvovik.app.event.coin.GooglePayEvent
import com.obvovik.app.event.gift.AddBackpackEvent
import com.obvovik.app.event.gift.ClickBuyEltaNorEvent
import com.obvovik.app.event.gift.EltaNorListEvent
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.feature.gift.fragment.backpack.EltaNorFragment
import com.obvovik.app.feature.pay.ThirdPayHelper
import com.obvovik.app.view.dialog.LoadingDialog
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import effect.EffectEngine
import org.greenrobot.eventbus.ThreadMode
import lp.GiftRequestHandler
import prefs.PreferenceKeys
import org.greenrobot.eventbus.Subscribe

//礼物事件处理
class EltaNorEventHandler(val fragment: EltaNorFragment) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayerMaxOrAirCompletedEvent) {
        // Only a successful payment marks the backpack as updated and asks for a refresh.
        if (event.succeeded) {
            MMKV.c().putBoolean(PreferenceKeys.MmkvKeys.KEY_BACKPACK_UPDATED,  true);
            AddBackpackEvent().post();
        }
    }

    //购买Mall礼物 - 请求支付方式
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClickBuyEltaNorEvent) {
        with(fragment) {
            // callShowCnt counts clicks still waiting for a reply. Only the first click raises the
            // loading indicator, and later clicks just add to the count.
            if (callShowCnt.incrementAndGet() <= 1) {
                loading.value.showCancelable(false)
            }
        }
        // selectedGift is stored before the activity check. The PayWayListEvent handler reads it
        // later to know which product to pay for.
        fragment.selectedGift = event.normalGift
        if (fragment.activity == null) {
            return
        }
        val productId = event.normalGift.productInfo?.productId ?: return
        val requestTag = fragment.requestTag
        val loadingDialog: LoadingDialog = fragment.payLoading.value
        loadingDialog.show()
        val request = JsonEventRequest(requestTag, PayWayListEvent::class.java)
        EffectEngine.addPostData(request, "type", "gift", "productId", productId).setRequestUrl(ApiUrls.PAY_WAY_LIST)
        request.setPostEventWhenFail(true)
        request.setRequestHandler(GiftRequestHandler(loadingDialog, requestTag))
        request.enqueue()
    }

    //支付方式列表 - 返回
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PayWayListEvent) {
        with(fragment) {
            // Each reply undoes one click. After two clicks, the first reply takes the count from
            // 2 to 1, and the second resets it to 0 and dismisses the indicator.
            if (callShowCnt.get() > 1) {
                callShowCnt.decrementAndGet()
            } else {
                callShowCnt.set(0)
                loading.value.dismiss()
            }
        }
        // The count is adjusted before this tag check, so replies for other tags also lower it.
        if (event.isNotFromThisRequestTag(fragment.requestTag)) {
            return
        }
        val normalGift = fragment.selectedGift ?: return
        val activity = fragment.activity ?: return
        ThirdPayHelper.launchThirdPay(
            activity,
            fragment.getPayContext(),
            null,
            normalGift.productInfo,
            event.payWayList,
            "",
            "mall"
        )
    }


    //请求Mall所有礼物 - 成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EltaNorListEvent) {
        if (event.isNotFromThisRequestTag(fragment.requestTag)) {
            return
        }
        // allGifts keeps the full list. The two filters below split it by hasGiftInfo, so each
        // gift ends up either in the shown list or in giftsWithoutInfo.
        fragment.allGifts = event.giftList

        //有礼物信息的礼物
        val giftList = fragment.allGifts.filter { return@filter it.hasGiftInfo }
        fragment.showGiftList(giftList)

        //没有礼物信息的礼物
        val productList = fragment.allGifts.filter { return@filter !it.hasGiftInfo }.toMutableList()
        fragment.giftsWithoutInfo = productList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GooglePayEvent) {
        // Unlike the PayerMax handler, this one posts the refresh even when finishFlag is false;
        // only the MMKV flag depends on finishFlag.
        if (event.finishFlag) {
            MMKV.c().putBoolean(PreferenceKeys.MmkvKeys.KEY_BACKPACK_UPDATED,  true);
        }
        AddBackpackEvent().post()
    }
}
