/*
 * Handles the config document fetched from the OSS URL. On finish it clears owner.loading and
 * stores and applies the whole document, but only if it has a hash key. A failure only clears
 * loading.
 */
package com.obvovik.base.remoteconfig

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import configloader.RemoteConfigRequest

class ReadFromOssUrlHandler(val owner: RemoteConfigRequest) :
    RequestDefaultHandler<JsonData, JsonData>() {

    override fun onRequestFail(failData: FailData) {
        super.onRequestFail(failData)
        this.owner.loading = false
    }

    override fun processOriginData(originData: JsonData): JsonData {
        return originData
    }

    override fun onRequestFinish(originData: JsonData) {
        this.owner.loading = false
        if (originData.has("hash")) {
            this.owner.store.update(originData)
            this.owner.applyData(originData)
        }
    }
}
