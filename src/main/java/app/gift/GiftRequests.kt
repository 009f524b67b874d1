/*
 * Builds and enqueues gift-related network requests, each tied to a request tag and answered with
 * a typed event class. Every method fills one URL and its parameters into the request data and
 * then calls enqueue. The object also holds a shared list of billing SkuDetails and a list of
 * special gift codes.
 */
package app.gift

import com.android.billingclient.api.SkuDetails
import com.srain.cube.request.RequestData
import com.obvovik.app.event.gift.BackpackGiftListEvent
import com.obvovik.app.event.gift.GetNotPlayedGiftAnimationEvent
import com.obvovik.app.event.gift.GiftListEvent
import com.obvovik.app.event.gift.SendFreeGiftEvent
import com.obvovik.base.event.NoReceiverJsonEvent
import com.obvovik.base.net.request.JsonEventRequest
import apiurls.ApiUrls
import apiurls.ApiUrls as GiftUrls
import network.EventRequestFactory

object GiftRequests {

    /**
     * Shared and mutable; no method in this object reads or writes it.
     */
    var skuDetails: MutableList<SkuDetails> = ArrayList()


    /**
     * 请求礼物列表
     */
    fun requestGiftList(requestTag: Any?, from: String?, label: String?) {
        val request = JsonEventRequest(requestTag, GiftListEvent::class.java)
        val data = request.requestData
        data.setRequestUrl(ApiUrls.giftListBroadcastUrl)
        // toUid and toUids are sent empty here, unlike requestGiftListTo, which sends a target uid
        // to a different URL.
        data.addPostData("toUid", "")
        data.addPostData("toUids", "")
        data.addPostData("from", from)
        data.addPostData("label", label)
        request.enqueue()
    }

    /**
     * 请求礼物列表
     */
    fun requestGiftListTo(requestTag: Any, toUid: String?, from: String?) {
        val request = EventRequestFactory.create(requestTag, "requestTag", requestTag, GiftListEvent::class.java)
        val data = request.requestData
        data.setRequestUrl(GiftUrls.giftListUrl)
        data.addPostData("toUid", toUid)
        data.addPostData("from", from)
        request.enqueue()
    }

    fun requestNotPlayedAnimations(requestTag: Any, fromUid: String?) {
        val getNotPlayedGiftAnimationEventEventRequest = EventRequestFactory.create(requestTag, "requestTag", requestTag, GetNotPlayedGiftAnimationEvent::class.java)
        val request = getNotPlayedGiftAnimationEventEventRequest.requestData
        request.setRequestUrl(ApiUrls.notPlayedAnimationUrl)
        // fromUid goes into the query rather than the post body, as in the backpack, send and bill
        // requests below.
        request.addQueryData("fromUid", fromUid)
        getNotPlayedGiftAnimationEventEventRequest.enqueue()

    }

    /**
     * 请求背包礼物
     */
    fun requestBackpackGifts(requestTag: Any, type: String?) {
        val request = EventRequestFactory.create(requestTag, "requestTag", requestTag, BackpackGiftListEvent::class.java)
        val data = request.requestData
        data.setRequestUrl(ApiUrls.backpackGiftUrl)
        data.addQueryData("type", type)
        request.enqueue()
    }


    fun sendFreeGift(requestTag: Any, toUid: String, giftId: String, useFreeGift: Boolean, from: String, giftFrom: String?) {
        val eventRequest = JsonEventRequest(requestTag, SendFreeGiftEvent::class.java)
        val data = eventRequest.requestData
        data.setRequestUrl(ApiUrls.sendFreeGiftUrl)
        // Among these requests, only sendFreeGift turns on setPostEventWhenFail.
        eventRequest.setPostEventWhenFail(true)
        data.addQueryData("toUid", toUid)
        // The same giftId value is sent under both productId and giftId.
        data.addQueryData("productId", giftId)
        data.addQueryData("giftId", giftId)
        data.addQueryData("free", useFreeGift)
        data.addQueryData("from", from)
        data.addQueryData("giftFrom", giftFrom)
        eventRequest.enqueue()
    }

    fun queryBill(billId: String) {
        // A fresh Object() serves as the tag, with NoReceiverJsonEvent as the event type, so no
        // caller tag is bound to this query.
        val request = JsonEventRequest(Object(), NoReceiverJsonEvent::class.java)
        val data = request.requestData
        data.setRequestUrl(ApiUrls.billQueryUrl)
        data.addQueryData("billId", billId)
        request.enqueue()
    }

    /**
     * 特殊礼物标签列表
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SpecialGiftTag {
        /**
         * The annotation's SOURCE retention does not affect this companion, which is an ordinary
         * object reachable at runtime as SpecialGiftTag.specialGiftCodes.
         */
        companion object SpecialGiftTagHolder {
            /**
             * It is a mutable ArrayList, so any code that holds it can change the shared codes.
             */
            val specialGiftCodes = arrayListOf(
                    "WOMAN_QKL_GIFT",
                    "MAN_FL_GIFT",
                    "WOMAN_QKL_GIFT_2",
                    "MAN_FL_GIFT_2")
        }
    }
}
