package uploadcallback

import callback.CallCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes an upload's coroutine with the uploaded urls, or with the upload's failure. */
class UploadResultCallback(private val continuation: Continuation<List<String>>) : CallCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        continuation.resume(result as List<String>)
    }

    override fun onError(error: Throwable) {
        continuation.resumeWithException(error)
    }
}
