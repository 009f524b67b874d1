/*
 * Handles the reply to the upload-info request. On success it builds a put request for the
 * returned bucket and path from the task's local file, attaches a progress callback and starts an
 * asynchronous put on the shared manager's OSS client. A failure goes straight to callback.G.
 */
package com.obvovik.base.utils.upload

import android.os.SystemClock
import android.support.v4.media.b_2
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.srain.cube.request.FailData
import com.obvovik.base.utils.upload.AliOSSUploadManager.AliOSSUploadInfo
import app.request.ResponseCallback
import app.task.CallbackTask2

class AliOSSPutHandler(
    private val task: UploadTask,
    private val callback: b_2
) : ResponseCallback<AliOSSUploadInfo> {
    private val manager: AliOSSUploadManager
    override fun onRequestFail(failData: FailData) {
        // A FailData with no exception is still reported, as a plain Exception.
        val e: Exception = failData.exception ?: Exception()
        callback.G(e)
    }

    override fun onRequestFinish(uploadInfo: AliOSSUploadInfo) {
        uploadInfo.run {
            val request = PutObjectRequest(bucket, path, task.filePath).apply {
                setProgressCallback(CallbackTask2(manager, callback, 16) as com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>)
            }
            // elapsedRealtime is monotonic, so the duration measured later in
            // PutObjectCompletedCallback is not affected by wall-clock changes.
            val startTimeMillis = SystemClock.elapsedRealtime()
            // While ossClient is null, the call is skipped and nothing more is reported from here.
            manager.ossClient?.asyncPutObject(
                request,
                PutObjectCompletedCallback(startTimeMillis, uploadInfo, task, callback)
            )
        }
    }

    init {
        manager = AliOSSUploadManager.instance
    }
}
