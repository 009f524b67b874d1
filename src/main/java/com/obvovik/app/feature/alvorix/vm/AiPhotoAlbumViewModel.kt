/*
 * Loads AI info packages from the server on the IO dispatcher and publishes them through
 * aiInfoPkgList. fetchAiInfoPkgs turns the callback-based JsonRequest into a suspending call with
 * suspendCoroutine. Each callback resumes the continuation: the failure callback with the
 * exception, and the finish callback with the parsed result. After the request finishes, observers
 * receive infoItems, or an empty list when that is null.
 */
package com.obvovik.app.feature.alvorix.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.base.mvvm.BaseViewModel
import com.obvovik.app.event.BaseResponse
import com.obvovik.app.feature.alvorix.entity.AiInfoPkg
import com.obvovik.app.feature.alvorix.entity.AiInfoPkgs
import com.obvovik.app.util.extension.launchRequest
import apiurls.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.JsonRequest
import org.json.JSONObject
import app.request.OriginDataCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class AiPhotoAlbumViewModel : BaseViewModel() {

    /**
     * Set with postValue because the fetch can finish off the main thread. After a fetch completes
     * it holds a list, never null.
     */
    val aiInfoPkgList = MutableLiveData<List<AiInfoPkg?>?>()

    init {
        // Created but never stored.
        MutableLiveData<Any?>()
    }

    fun fetchAiInfoPkgs() {
        viewModelScope.launchRequest {
            val model = withContext(Dispatchers.IO) {
                val url = ApiUrls.GET_AI_INFO_PKG
                val jsonRequest = JsonRequest.forClass(AiInfoPkgs::class.java)
                // The URL is only set on the request when the constant is non-null.
                if (url != null) {
                    jsonRequest.url(url)
                }
                suspendCoroutine<AiInfoPkgs?> { continuation ->
                    jsonRequest.request.setRequestHandler(object : OriginDataCallback<AiInfoPkgs?, JsonData> {
                        override fun onRequestFail(failData: FailData) {
                            // This rethrows the exception out of withContext, so neither postValue
                            // call below runs.
                            continuation.resumeWithException(failData.exception)
                        }

                        // The raw data goes to text and is read as BaseResponse. Its data field
                        // then goes back to text before the typed parse.
                        override fun processOriginData(originData: JsonData): AiInfoPkgs? {
                            // Unwrap the "data" part of the response, then parse it into the response class
                            val json = JSONObject.wrap(
                                JSON.parseObject(
                                    JSONObject.wrap(originData.rawData).toString(),
                                    BaseResponse::class.java
                                ).data
                            ).toString()
                            // IgnoreNotMatch lets fastjson skip JSON keys that have no match in
                            // the target class.
                            return JSON.parseObject(json, jsonRequest.responseType!!, Feature.IgnoreNotMatch)
                        }

                        override fun onRequestFinish(data: AiInfoPkgs?) {
                            continuation.resume(data)
                        }
                    })
                    jsonRequest.enqueue()
                }
            }
            // For example, a null model and a model with null infoItems both lead to emptyList()
            // being posted.
            model?.infoItems?.let {
                aiInfoPkgList.postValue(it)
            } ?: aiInfoPkgList.postValue(emptyList())
        }
    }
}
