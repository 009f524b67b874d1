/*
 * Connects a send request's callbacks to the coroutine suspended in
 * SelroViaViewModel.sendSelroVia. When the response data is processed, it runs the caller's
 * onSuccess. Failure or finish resumes that coroutine.
 */
package com.obvovik.app.feature.selrovia.viewmodel

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import app.request.OriginDataCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SendRequestCallback(
    private val continuation: Continuation<Any?>,
    private val onSuccess: () -> Unit
) : OriginDataCallback<Any?, Any?> {

    override fun processOriginData(originData: Any?): Any? {
        // 无需对象映射
        val optJson = (originData as JsonData).optJson("data")
        // Runs on whichever thread processes the response; nothing here switches to the main
        // thread.
        onSuccess()
        return Unit
    }

    override fun onRequestFail(failData: FailData) {
        // The exception propagates out of sendSelroVia's withContext, so sendJob is not cleared.
        continuation.resumeWithException(failData.exception)
    }

    override fun onRequestFinish(result: Any?) {
        continuation.resume(result)
    }

}
