/*
 * Holds the private album screen state and runs its network actions: delete, send, fetch and
 * upload. Delete, send and upload each keep their own Job. A new call cancels and awaits the
 * previous job of the same kind first, so requests of one kind run one after another. Each request
 * is enqueued on IO, and the coroutine suspends until one of the callback classes resumes it.
 * Upload first pushes files through a media upload runnable, then registers the returned urls with
 * the server and logs the outcome, while album data arrives by event.
 */
package com.obvovik.app.feature.selrovia.viewmodel

import analytics.AnalyticsTracker
import android.support.v4.media.d_2
import androidx.lifecycle.MutableLiveData
import apiurls.ApiUrls
import com.obvovik.app.base.mvvm.BaseViewModel
import com.obvovik.app.event.selrovia.SelroViaAlbumEvent
import com.obvovik.app.event.selrovia.SelroViaAlbumUploadedEvent
import com.obvovik.app.util.extension.launchSafely
import com.obvovik.app.util.upload.UploadCategory
import com.obvovik.base.net.request.JsonEventRequest
import thread.pool.ThreadPools
import app.net.JsonRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import privacystate.PrivacyMediaState
import uploadcallback.UploadResultCallback
import uploadrunner.MediaUploadRunnable
import app.upload.MediaUploadTask
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine

class SelroViaViewModel : BaseViewModel() {

    val mutableState: MutableLiveData<PrivacyMediaState> = MutableLiveData()

    /**
     * This is the same object as mutableState, not a read-only view, so anyone holding it can post
     * values.
     */
    val state: MutableLiveData<PrivacyMediaState> = mutableState

    /**
     * Each field holds the latest launched job of its kind, so the next call can cancel and await
     * it.
     */
    var uploadJob: Job? = null
    var sendJob: Job? = null
    var deleteJob: Job? = null
    /**
     * Read by fetchAlbum and sendSelroVia when they build their requests; it stays empty until
     * set.
     */
    var toUid: String = ""

    /**
     * postValue applies on the main thread later, so mutableState.value can still be null right
     * after construction, and the copy calls elsewhere then yield null.
     */
    init {
        mutableState.postValue(
            PrivacyMediaState(
                selectionMode = false,
                selectedPhotoIds = emptyList(),
                selectedVideoIds = emptyList()
            )
        )
    }

    /**
     * 删除空间相册的photo和video
     * @param ids 删除的photo和video的id
     */
    fun deleteSelroVia(ids: List<String>) {
        val oldJob = deleteJob
        deleteJob = viewModelScope.launchSafely {
            // Waits for the earlier delete to end before this one is sent.
            oldJob?.cancelAndJoin()
            withContext(Dispatchers.IO) {
                val request = JsonRequest.forClass(Any::class.java)
                // If the url is null, no url is set on the request.
                ApiUrls.PRIVACY_MEDIA_DELETE_URL?.let { request.url(it) }
                // Ids are sent comma-joined, e.g. [a, b] becomes "a,b".
                request.requestData.addQueryData("ids", ids.joinToString(","))
                // suspendCoroutine does not react to cancellation, so a cancelled job still waits
                // here until DeleteRequestCallback resumes it.
                suspendCoroutine<Any?> { continuation ->

                    request.request.setRequestHandler(DeleteRequestCallback(continuation, this@SelroViaViewModel, ids))

                    request.enqueue()

                }
            }
            // Reached only when the request did not throw.
            deleteJob = null
        }
    }

    /**
     * The response arrives as a SelroViaAlbumEvent tagged with this model's request tag, not
     * as a return value.
     */
    fun fetchAlbum() {
        val tag = requestTag()
        val eventRequest = JsonEventRequest(tag, SelroViaAlbumEvent::class.java)
        eventRequest.getRequestData().setRequestUrl(ApiUrls.PRIVACY_MEDIA_ALBUM_URL)
        // Uses toUid as it is when the request is built.
        eventRequest.getRequestData().addQueryData("toUid", this.toUid)
        eventRequest.enqueue()
    }

    /**
     * 发送空间相册的photo和video
     */
    fun sendSelroVia(ids: List<String>, onSuccess: () -> Unit) {
        val oldJob = this.sendJob
        this.sendJob = viewModelScope.launchSafely {
            // Same sequencing as deleteSelroVia: the previous send must end first.
            oldJob?.cancelAndJoin()
            withContext(Dispatchers.IO) {
                val request = JsonRequest.forClass(Any::class.java)
                ApiUrls.PRIVACY_MEDIA_SEND_URL?.let { request.url(it) }
                request.requestData.addQueryData("ids", ids.joinToString(","))
                request.requestData.addQueryData("toUid", toUid)
                    // Resumes through SendRequestCallback, which also calls onSuccess when the
                    // response data is processed.
                    suspendCoroutine<Any?> { continuation ->
                        request.request.setRequestHandler(SendRequestCallback(continuation, onSuccess))
                        request.enqueue()
                    }
            }
            sendJob = null
        }
    }


    /**
     * Turning the mode on keeps the current selections; turning it off replaces the state with
     * empty selections. In both cases a null current value posts null.
     */
    fun setSelectionMode(selectionMode: Boolean) {
        this.mutableState.postValue(
            if (selectionMode) {
                this.mutableState.value?.copy(selectionMode = true)
            } else {
                this.mutableState.value?.let {
                    PrivacyMediaState(
                        selectionMode = false,
                        selectedPhotoIds = emptyList(),
                        selectedVideoIds = emptyList()
                    )
                }
            }
        )
    }


    /**
     * 包含上传图片/视频
     */
    fun uploadImageOrVideo(filePaths: Collection<String>, mediaType: String, onComplete: () -> Unit) {
        val oldJob = uploadJob
        uploadJob = viewModelScope.launchSafely {
            oldJob?.cancelAndJoin()
            // runCatching also catches the CancellationException raised when this job is cancelled
            // during the upload, so a cancelled upload is logged as a failure and onComplete still
            // runs.
            val result = runCatching { // 注意这个异常catch
                val uploadSuccessUrls = uploadFiles(filePaths, mediaType)

                // Any mediaType other than "IMAGE" counts as video, e.g. "VIDEO" gives
                // "type_videos" here and "video" below.
                val eventForType = if (mediaType == "IMAGE") "type_photos" else "type_videos"

                // 网络上传 在IO调用
                withContext(Dispatchers.IO) {
                    val type = if (mediaType == "IMAGE") "picture" else "video"

                    // The value resumed here is cast to SelroViaAlbumUploadedEvent. Any other
                    // value throws and lands in the failure branch.
                    suspendCoroutine<Any?> { continuation ->
                        val request = JsonRequest.forClass(SelroViaAlbumUploadedEvent::class.java)
                        ApiUrls.PRIVACY_MEDIA_UPLOAD_URL?.let { request.url(it) }
                        request.requestData.addQueryData("type", type)
                        // The urls come from uploadFiles and are sent comma-joined.
                        request.requestData.addQueryData("urls", uploadSuccessUrls.joinToString(","))

                        request.request.setRequestHandler(UploadRequestCallback(continuation, eventForType))

                        request.enqueue()
                    }

                } as SelroViaAlbumUploadedEvent

            }

            // Both the success and fail events send an empty reason.
            if (result.isSuccess) {
                AnalyticsTracker.getInstance().logEvent(
                    "private_album_upload",
                    d_2.g(
                        "result", "success", "reason", ""
                    )
                )
            }
            result.exceptionOrNull()?.let {
                AnalyticsTracker.getInstance().logEvent(
                    "private_album_upload",
                    d_2.g(
                        "result", "fail", "reason", ""
                    )
                )
                it.printStackTrace()
            }

            // Runs after success or after any caught failure.
            onComplete()
            // coroutineContext[Job] is this launched job, so the field is cleared only if no newer
            // upload has replaced it.
            if (uploadJob === coroutineContext[Job]) {
                uploadJob = null
            }
        }
    }

    /**
     * 上传文件
     * @param sourcePathCollections 文件路径集合
     * @param iTYPE 文件类型
     */
    private suspend fun uploadFiles(
        sourcePathCollections: Collection<String>,
        iTYPE: String
    ): List<String> {
        // Cancelling the upload job ends this wait with a CancellationException. Otherwise it
        // waits for the list that the callback resumes it with.
        return suspendCancellableCoroutine { continuation ->
            val category = UploadCategory.PRIVACY_MEDIA
            val callback = UploadResultCallback(continuation)
            ThreadPools.executeIo(MediaUploadRunnable(
                MediaUploadTask(sourcePathCollections, category, iTYPE, "", 1), callback, 12))
        }
    }

}
