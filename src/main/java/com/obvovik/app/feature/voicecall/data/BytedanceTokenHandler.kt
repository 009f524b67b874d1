/*
 * Turns a token response into a TokenInfo and reports it through a CallCallback. processOriginData
 * reads data.token and maps an empty token to TokenInfo.EMPTY. onRequestFinish then treats that
 * sentinel as an error. As a result, onSuccess fires only for a non-empty token, and onError fires
 * for an empty token or a failed request.
 */
package com.obvovik.app.feature.voicecall.data

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler

import mz.StringUtils

import token.TokenInfo

import callback.CallCallback

class BytedanceTokenHandler(private val callback: CallCallback<TokenInfo>) : RequestDefaultHandler<TokenInfo, JsonData>() {
    override fun processOriginData(originData: JsonData): TokenInfo {
        val data = originData.optJson("data")
        val token = data.optString("token")
        return if (StringUtils.isEmpty(token)) {
            TokenInfo.EMPTY
        } else{
            TokenInfo(token)
        }
    }

    override fun onRequestFinish(tokenInfo: TokenInfo) {
        if (TokenInfo.EMPTY == tokenInfo) {
            callback.onError(IllegalArgumentException("lib-av login failure, tokenInfo is empty"))
            return
        }
        callback.onSuccess(tokenInfo)
    }

    override fun onRequestFail(failData: FailData) {
        callback.onError(IllegalStateException("lib-av request call token failure"))
    }
}
