/*
 * ResponseCallback that UploadTask.upload uses. When the upload-info request succeeds, it builds
 * the put request for the returned bucket and path and runs it through UploadRunnable on the IO
 * thread pool, not on the calling thread. Failures go to callback.G.
 */
package com.obvovik.base.utils.upload

import android.support.v4.media.b_2
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.srain.cube.request.FailData
import com.obvovik.base.utils.upload.AliOSSUploadManager.AliOSSUploadInfo
import app.task.CallbackTask2
import app.request.ResponseCallback
import runner.UploadRunnable
import thread.pool.ThreadPools

class UploadInfoRequestHandler(private val task: UploadTask, callback: b_2) : ResponseCallback<AliOSSUploadInfo> {

    private val callback: b_2
    private val manager: AliOSSUploadManager

    override fun onRequestFail(failData: FailData) {
        // callback.G therefore always receives a non-null exception.
        val e: Exception = failData.exception ?: Exception()
        callback.G(e)
    }

    override fun onRequestFinish(uploadInfo: AliOSSUploadInfo) {
        val request = PutObjectRequest(uploadInfo.bucket, uploadInfo.path, task.filePath)
        request.setProgressCallback(CallbackTask2(manager, callback, 18) as OSSProgressCallback<PutObjectRequest>)
        ThreadPools.executeIo(UploadRunnable(manager, request, uploadInfo, task, callback, 1))
    }

    init {
        // The init block assigns both fields before any callback method can run on this object.
        this.callback = callback
        manager = AliOSSUploadManager.instance
    }

}
