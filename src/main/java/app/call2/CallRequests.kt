/*
 * Sends the call flow's shared server requests and logs the RTC engine in once a token has been
 * fetched. requestOrderStatus and requestHangup each build a JsonEventRequest bound to a response
 * event class, fill in the URL and parameters, then enqueue it, so results come back as events
 * rather than return values. TokenLoginCallback logs the current user into the engine held by
 * BytedanceManager and asks the manager to fetch a new token after failures.
 */
package app.call2

import apiurls.ApiUrls
import callback.CallCallback
import com.bytedance.realx.video.p_2
import com.ss.bytertc.engine.RTCVideo
import com.obvovik.app.event.coin.CheckOrderStatusEvent
import com.obvovik.app.event.voicecall.HangupEvent
import com.obvovik.base.net.request.JsonEventRequest
import com.obvovik.lib_av.proxy.bytedance.BytedanceManager
import logging.Logger
import token.TokenInfo
import userdata.UserData

/**
 * 通话流程需要的一些公共请求
 */
class CallRequests {

    companion object {
        val instance = CallRequests()

        /**
         * Held in the companion and mutable, so a change here is seen by every user of
         * CallRequests.
         */
        var defaultMode: p_2 = p_2(13)
    }

    /**
     * Parameters go in the query string, and the caller's tag is handed to the request along with
     * the event class.
     */
    fun requestOrderStatus(requestTag: Any, otherUid: String?, type: String?, channelId: String?) {
        val request = JsonEventRequest(requestTag, CheckOrderStatusEvent::class.java)
        val requestData = request.requestData
        requestData.requestUrl = ApiUrls.CHECK_ORDER_STATUS
        requestData.addQueryData("otherUid", otherUid)
        requestData.addQueryData("channelId", channelId)
        requestData.addQueryData("type", type)
        request.enqueue()
    }

    fun requestHangup(otherUid: String?, type: String?, hasConnect: Boolean, channelId: String?) {
        // A fresh tag on each call, so this hangup is not grouped with any caller's requests.
        val tag = Any()
        val request = JsonEventRequest(tag, HangupEvent::class.java)
        val requestData = request.requestData
        requestData.requestUrl = ApiUrls.HANGUP
        requestData.addPostData("anotherUid", otherUid)
        requestData.addPostData("typeForLog", type)
        requestData.addPostData("callSuccess", hasConnect)
        requestData.addPostData("channelId", channelId)
        request.enqueue()
    }

    class TokenLoginCallback : CallCallback<TokenInfo> {

        override fun onSuccess(tokenInfo: TokenInfo) {
            val rtcVideo: RTCVideo? = BytedanceManager.instance.rtcVideo
            val result = rtcVideo?.login(tokenInfo.token, UserData.instance.uid)
            // Login counts as successful only when the engine exists and returns 0.
            if (result != null && result == 0L) {
                Logger.info("call BytedanceManager", "preLogin success, token=${tokenInfo.token}, uid=${UserData.instance.uid}")
            } else {
                Logger.errorf("call BytedanceManager", "login failure, code: %s", result)
                // A retry follows unless the code is -2, and also when there is no engine (null
                // result): for example -1 logs then retries, while -2 only logs.
                if (result == null || result != -2L) {
                    BytedanceManager.instance.retryTokenFetch()
                }
            }
        }

        override fun onError(e: Throwable) {
            BytedanceManager.instance.retryTokenFetch()
        }
    }
}
