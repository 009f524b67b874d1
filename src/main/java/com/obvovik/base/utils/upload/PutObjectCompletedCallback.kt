/*
 * Completion handler for an OSS put. On success it measures the time elapsed since the given
 * start, builds the URL from the upload info, logs the result and passes the URL to callback.L. On
 * failure it wraps each non-null client or service exception in CodeException and passes it to
 * callback.G.
 */
package com.obvovik.base.utils.upload

import android.os.SystemClock
import android.support.v4.media.b_2
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.srain.cube.util.internal.CodeException
import com.obvovik.base.utils.upload.AliOSSUploadManager.AliOSSUploadInfo

class PutObjectCompletedCallback(
    private val startTimeMillis: Long,
    private val uploadInfo: AliOSSUploadInfo,
    private val task: UploadTask,
    private val callback: b_2
) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    override fun onSuccess(
        request: PutObjectRequest?,
        putResult: PutObjectResult
    ) {
        // Result in milliseconds; startTimeMillis must come from elapsedRealtime too, or the
        // difference is meaningless.
        val cost = SystemClock.elapsedRealtime() - startTimeMillis

        val url = uploadInfo.urlPre + "/" + uploadInfo.path
        AliOSSUploadManager.logUploadResult(task, url, putResult, cost)

        callback.L(url)
    }

    override fun onFailure(
        request: PutObjectRequest?,
        clientException: ClientException?,
        serviceException: ServiceException?
    ) {
        // If both exceptions are non-null, callback.G is called twice, client exception first.
        clientException?.run {
            printStackTrace()
            callback.G(CodeException(this))
        }
        serviceException?.run {
            printStackTrace()
            callback.G(CodeException(this))
        }
    }

}
