/*
 * Connects an upload registration request to the coroutine suspended in uploadImageOrVideo. It
 * wraps the response's data object in a SelroViaAlbumUploadedEvent tagged with the media type,
 * posts it, and returns it. Failure resumes the coroutine with the exception, and finish resumes
 * it with the result.
 */
package com.obvovik.app.feature.selrovia.viewmodel

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.selrovia.SelroViaAlbumUploadedEvent
import com.obvovik.base.event.BaseEvent
import app.request.OriginDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class UploadRequestCallback(
    private val continuation: Continuation<Any?>,
    private val type: String
) : OriginDataCallback<Any?, Any?> {

    override fun processOriginData(originData: Any?): Any? {
        // 不需要对象映射
        val optJson = (originData as JsonData).optJson("data")

        // type is the tag chosen by the view model, e.g. "type_photos" for images.
        val event: BaseEvent = SelroViaAlbumUploadedEvent(Any(), optJson, type)
        event.post()

        // The caller casts the resumed value to SelroViaAlbumUploadedEvent.
        return event
    }

    override fun onRequestFail(failData: FailData) {
        // The exception falls into uploadImageOrVideo's runCatching and is logged as a failure.
        continuation.resumeWithException(failData.exception)
    }

    override fun onRequestFinish(result: Any?) {
        continuation.resume(result)
    }

}
