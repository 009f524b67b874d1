/*
 * Fetches discounted products by turning the callback-based JsonRequest into one suspending call
 * inside launchRequest. Loading shows before the request and hides after the products are stored
 * in productsLiveData. A failure resumes the coroutine with an exception, so the trailing lambda
 * shows the error state.
 */
package com.obvovik.app.feature.pay.vm

import androidx.lifecycle.MutableLiveData
import apiurls.ApiUrls
import app.net.JsonRequest
import app.request.OriginDataCallback
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.base.mvvm.BaseViewModel
import com.obvovik.app.event.myprivilege.DiscountProductJsonEvent
import com.obvovik.app.util.extension.launchRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DiscountProductsViewModel  : BaseViewModel(){
    /**
     * The lazy delegate creates the LiveData on first access, and it holds the latest parsed
     * response.
     */
    val productsLiveData by lazy { MutableLiveData<DiscountProductJsonEvent>() }

    fun requestDiscountProducts() = launchRequest({
        showLoading()
        val jsonRequest = JsonRequest<DiscountProductJsonEvent>(requestTag, DiscountProductJsonEvent::class.java)
        jsonRequest.requestData.setRequestUrl(ApiUrls.DISCOUNT_PRODUCTS_URL)
        // Suspends until the request either delivers the parsed products or fails
        productsLiveData.setValue(suspendCoroutine<DiscountProductJsonEvent> { continuation ->
            jsonRequest.request.setRequestHandler(object : OriginDataCallback<DiscountProductJsonEvent, JsonData> {
                override fun onRequestFail(failData: FailData) {
                    // The exception is thrown at suspendCoroutine, so setValue and hideLoading are
                    // skipped.
                    continuation.resumeWithException(failData.exception)
                }

                override fun processOriginData(originData: JsonData): DiscountProductJsonEvent {
                    // The event reads the "data" part of the base response itself; fastjson can't build it
                    // (no constructor from the data's fields).
                    return DiscountProductJsonEvent(requestTag, originData.optJson("data"))
                }

                override fun onRequestFinish(data: DiscountProductJsonEvent) {
                    // Each path resumes the continuation exactly once: success here, failure in
                    // onRequestFail.
                    continuation.resume(data)
                }
            })
            // The handler is attached before enqueue, so every callback can reach the
            // continuation.
            jsonRequest.enqueue()
        })
        // This line is reached only after the products were delivered and stored.
        hideLoading()
    }) {
        showError()
    }
}
