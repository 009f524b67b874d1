package runner

import android.os.SystemClock
import android.support.v4.media.b_2
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.obvovik.base.utils.upload.AliOSSUploadManager
import com.obvovik.base.utils.upload.AliOSSUploadManager.AliOSSUploadInfo
import com.obvovik.base.utils.upload.PutObjectCompletedCallback
import com.obvovik.base.utils.upload.UploadTask

/**
 * Puts one upload with the client's blocking put on the calling thread (kind 1) and reports it as
 * the async put's completion does; without a client nothing is put and nothing reported.
 */
class UploadRunnable(
    private val manager: AliOSSUploadManager,
    private val request: PutObjectRequest,
    private val uploadInfo: AliOSSUploadInfo,
    private val task: UploadTask,
    private val callback: b_2,
    private val kind: Int
) : Runnable {

    override fun run() {
        val client = manager.ossClient ?: return
        val completed = PutObjectCompletedCallback(SystemClock.elapsedRealtime(), uploadInfo, task, callback)
        try {
            completed.onSuccess(request, client.putObject(request))
        } catch (e: ClientException) {
            completed.onFailure(request, e, null)
        } catch (e: ServiceException) {
            completed.onFailure(request, null, e)
        }
    }
}
