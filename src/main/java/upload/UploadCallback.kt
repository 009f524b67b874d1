/*
 * Resumes a coroutine with the uploaded URL list, or with failure, from a callback-style upload
 * result.
 */
package upload

import kotlin.coroutines.Continuation
import callback.CallCallback

class UploadCallback(private val continuation: Continuation<List<String>>) :
    CallCallback<Any> {
    override fun onSuccess(data: Any) {
        // Data that is not a List throws on this cast. An empty list resumes with failure rather
        // than success.
        val uploadSuccessUrls = data as List<String>
        if (uploadSuccessUrls.isEmpty()) {
            continuation.resumeWith(Result.failure(Exception("uploadSuccessUrls is empty")))
            return
        }
        continuation.resumeWith(Result.success(uploadSuccessUrls))
    }

    override fun onError(throwable: Throwable) {
        continuation.resumeWith(Result.failure(throwable))
    }
}
