/*
 * Wraps the pay method list request in an Rx Single. The request goes out each time the Single is
 * subscribed to. PayMethodListHandler turns the raw reply into the event and then either succeeds
 * or fails the emitter, so a subscriber gets exactly one result or one error.
 */
package com.obvovik.app.feature.pay.data

import apiurls.ApiUrls
import app.request.OriginDataCallback
import com.obvovik.app.event.coin.PayMethodListEvent
import com.obvovik.base.net.request.JsonEventRequest
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Payment API requests as Rx singles.
 */
object PayApiData {

    /** The pay methods offered for [payType]; errors when the request fails. */
    @JvmStatic
    fun rxPayMethodList(requestTag: Any, payType: String): Single<PayMethodListEvent> =
        Single.create { emitter ->
            val request = JsonEventRequest(requestTag, PayMethodListEvent::class.java)
            request.requestData.addQueryData("payType", payType)
            request.requestData.setRequestUrl(ApiUrls.PAY_METHOD_LIST_URL)
            // This handler is what completes the Single, both on success and on failure.
            request.setRequestHandler(PayMethodListHandler(requestTag, emitter))
            request.enqueue()
        }

    /** Wraps the "data" of the reply into a PayMethodListEvent and hands it to [emitter]. */
    class PayMethodListHandler(
        private val requestTag: Any,
        private val emitter: SingleEmitter<PayMethodListEvent>
    ) : OriginDataCallback<PayMethodListEvent, JsonData> {

        /**
         * Only the reply's "data" object goes into the event, tagged with the caller's requestTag.
         */
        override fun processOriginData(originData: JsonData): PayMethodListEvent =
            PayMethodListEvent(requestTag, originData.optJson("data"))

        override fun onRequestFinish(result: PayMethodListEvent) {
            emitter.onSuccess(result)
        }

        override fun onRequestFail(failData: FailData) {
            // tryOnError does not throw when the subscriber has already disposed. A failure
            // without an exception is reported as an IllegalStateException.
            emitter.tryOnError(failData.exception ?: IllegalStateException("pay method list request failed"))
        }
    }
}
