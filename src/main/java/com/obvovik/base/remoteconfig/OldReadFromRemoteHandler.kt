/*
 * Handles the legacy config endpoint. In processOriginData it writes the response's data object
 * into owner.store and applies it, then returns the response unchanged. Both finish and failure
 * clear owner.loading.
 */
package com.obvovik.base.remoteconfig

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import configloader.RemoteConfigRequest

class OldReadFromRemoteHandler(val owner: RemoteConfigRequest) :
    RequestDefaultHandler<JsonData, JsonData>() {

    override fun onRequestFail(failData: FailData) {
        super.onRequestFail(failData)
        this.owner.loading = false
    }

    override fun processOriginData(originData: JsonData): JsonData {
        val dataObj: JsonData = originData.optJson("data")
        this.owner.store.update(dataObj)
        this.owner.applyData(dataObj)
        return originData
    }

    override fun onRequestFinish(data: JsonData) {
        this.owner.loading = false
    }
}
