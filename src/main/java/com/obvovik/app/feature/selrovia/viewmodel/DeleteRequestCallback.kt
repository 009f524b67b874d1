/*
 * Connects a delete request's callbacks to the coroutine suspended in
 * SelroViaViewModel.deleteSelroVia. When the response data is processed, it clears the model's
 * selected photo and video ids, posts a deleted event with the ids and shows a success toast.
 * Failure or finish resumes the waiting coroutine.
 */
package com.obvovik.app.feature.selrovia.viewmodel

import appengine.AppResources
import com.blankj.utilcode.util.ToastUtils
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.amo.R
import com.obvovik.app.event.selrovia.SelroViaAlbumDeletedEvent
import app.request.OriginDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DeleteRequestCallback(
    private val continuation: Continuation<Any?>,
    private val model: SelroViaViewModel,
    private val ids: List<String>
) : OriginDataCallback<Any?, Any?> {

    override fun processOriginData(originData: Any?): Any? {
        // 无需对象映射
        val optJson = (originData as JsonData).optJson("data")
        // Copying keeps selection mode as it is. If the state value is still null, null is posted.
        model.mutableState.postValue(model.mutableState.value?.copy(selectedVideoIds = emptyList(), selectedPhotoIds = emptyList()))
        SelroViaAlbumDeletedEvent(ids).post()
        ToastUtils.showShort(AppResources.getString(R.string.privacy_media_private_delete_success))
        return Unit
    }

    /**
     * The exception is thrown inside deleteSelroVia, so the lines after its withContext do not
     * run.
     */
    override fun onRequestFail(failData: FailData) {
        continuation.resumeWithException(failData.exception)
    }

    /**
     * deleteSelroVia ignores the value it is resumed with.
     */
    override fun onRequestFinish(result: Any?) {
        continuation.resume(result)
    }

}
