/*
 * Sends a vendor login request and handles its reply. loginWithVendor gathers the device and
 * attribution ids and sends the same parameters as query data, post data and a JSON body. It then
 * registers VendorLoginCallback. The callback logs the result under the vendor type and turns the
 * response's data object into a VendorLoginEvent, which onRequestFinish posts.
 */
package app.login2

import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.login.VendorLoginEvent
import com.obvovik.base.net.request.JsonEventRequest
import app.dispatch2.DevModeChecker
import app.chat.MessageUtils
import app.request.OriginDataCallback
import apiurls.ApiUrls
import analytics.AnalyticsTracker

object VendorLoginRequester {
    fun loginWithVendor(requestTag: Any, thirdPartyId: String?, token: String?, type: String?, unionUser: Boolean, unionUserLogin: Boolean) {
        var deviceId: String? = AnalyticsTracker.getInstance().getDeviceId()
        // In dev mode a stored random device id takes precedence, falling back to the tracker's id
        // when none is stored.
        if (DevModeChecker.isDevMode()) {
            deviceId = MessageUtils.getBasicPrefs().getString("key_random_device_id", AnalyticsTracker.getInstance().getDeviceId())
        }
        val adjustId = AnalyticsTracker.getInstance().getAdjustId()
        // A LinkedHashMap keeps insertion order, so the serialized JSON body lists the keys in the
        // order set below.
        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["thirdPartyId"] = thirdPartyId
        params["token"] = token
        params["type"] = type
        params["deviceId"] = deviceId
        params["adjustId"] = adjustId
        // Only unionUserLogin goes to the server; unionUser is handed to the callback instead.
        params["unionUserLogin"] = unionUserLogin
        val request = JsonEventRequest(requestTag, VendorLoginEvent::class.java)
        val requestData = request.requestData
        requestData.requestUrl = ApiUrls.VENDOR_LOGIN_URL
        requestData.addQueryData(params)
        requestData.addPostData(params)
        requestData.setRequestBody("application/json; charset=utf-8", JSON.toJSONString(params))
        request.setRequestHandler(VendorLoginCallback(type, requestTag, unionUser))
        request.setPostEventWhenFail(true)
        request.enqueue()
    }

    /**
     * The requestTag given to the request is reused as the first VendorLoginEvent argument, and
     * unionUser is carried into the event.
     */
    class VendorLoginCallback(private val loginType: String?, private val requestTag: Any?, private val unionUser: Boolean) :
            OriginDataCallback<Any?, Any?> {

        /**
         * Failure logs only the exception text under the vendor type; no event is posted from
         * here.
         */
        override fun onRequestFail(failData: FailData) {
            val exception = failData.exception.toString()
            val bundle = Bundle().apply {
                putString("login_type", loginType)
                putString("login_result", exception)
            }
            AnalyticsTracker.getInstance().logEvent("login_status", bundle)
            AnalyticsTracker.getInstance().flush()
        }

        override fun onRequestFinish(data: Any?) {
            val event = data as VendorLoginEvent?
            event?.post()
        }

        override fun processOriginData(o: Any?): Any? {
            o as JsonData
            val json = o.optJson("data")
            val loginCode = o.optString("code")
            val bundle = Bundle().apply {
                putString("login_type", loginType)
                putString("login_result", loginCode)
            }
            AnalyticsTracker.getInstance().logEvent("login_status", bundle)
            AnalyticsTracker.getInstance().flush()
            // A response without a data object throws here, after the analytics log.
            return VendorLoginEvent(requestTag, json!!, unionUser)
        }
    }
}
