/*
 * Handles the first step of the remote config fetch. It reads the endpoint's data object and
 * checks ossEnable. When ossEnable is true, it enqueues a request to ossUrl handled by
 * ReadFromOssUrlHandler. Otherwise it enqueues a request to owner.legacyUrl handled by
 * OldReadFromRemoteHandler. On failure it just clears owner.loading.
 */
package com.obvovik.base.remoteconfig

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import configloader.RemoteConfigRequest
import app.net.JsonRequest

class NewReadFromRemoteHandler(val owner: RemoteConfigRequest) :
    RequestDefaultHandler<JsonData, JsonData>() {

    override fun onRequestFail(failData: FailData) {
        super.onRequestFail(failData)
        this.owner.loading = false
    }

    override fun processOriginData(originData: JsonData): JsonData {
        return originData
    }

    override fun onRequestFinish(originData: JsonData) {
        val data: JsonData = originData.optJson("data")
        val ossUrl: String = data.optString("ossUrl")
        val ossEnable = data.optBoolean("ossEnable")
        if (ossEnable) {
            val request =
                JsonRequest.forClass<JsonData>(JsonData::class.java)
            request.requestData.setRequestUrl(ossUrl)
            request.request.setRequestHandler(ReadFromOssUrlHandler(owner))
            request.enqueue()
        } else {
            val request =
                JsonRequest.forClass<JsonData>(JsonData::class.java)
            request.requestData.setRequestUrl(owner.legacyUrl)
            request.request.setRequestHandler(OldReadFromRemoteHandler(owner))
            request.enqueue()
        }
        // loading is cleared once the follow-up request is queued, not when it completes. A new
        // refresh can therefore start while the second request is still in flight.
        this.owner.loading = false
    }
}
