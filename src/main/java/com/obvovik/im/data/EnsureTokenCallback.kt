/*
 * Handles a token request's response by keeping only its "data" object, storing that object as a
 * string in MMKV, or logging when it is empty. The finish listener runs once a request completes,
 * whether or not a token was stored, and after failures other than CustomNetworkException.
 */
package com.obvovik.im.data

import android.util.Log
import com.srain.cube.request.CustomNetworkException
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.tencent.mmkv.MMKV
import util.ComparisonUtils
import ov.JsonChecker
import app.util5.MmkvHolder

internal class EnsureTokenCallback(
        private val logType: String, private val vendorType: String,
        private val onFinishListener: Runnable) : RequestDefaultHandler<JsonData, JsonData>() {

    override fun processOriginData(originData: JsonData): JsonData {
        return originData.optJson("data")
    }

    override fun onRequestFinish(jsonData: JsonData) {
        if (JsonChecker.wrap(jsonData).isEmpty()) {
            ComparisonUtils.log(logType, "token is empty, jsonData=%s".format(jsonData.toString()))
        } else {
            // Each vendor type gets its own cache entry; for example, vendor type "abc" writes to
            // key "im_token_abc".
            val key = "im_token_" + this.vendorType
            // When the holder yields null, nothing is stored, but the listener below still runs.
            val mmkv: MMKV? = MmkvHolder.instance.get()
            mmkv?.putString(key, jsonData.toString())
            mmkv?.apply()
        }

        this.onFinishListener.run()
    }

    override fun onRequestFail(failData: FailData) {
        val exception = failData.exception
        // network errors end here without notifying the listener
        if (exception is CustomNetworkException) {
            return
        }
        ComparisonUtils.log(logType, "request fail, detail=%s".format(Log.getStackTraceString(exception)))
        this.onFinishListener.run()
    }
}
