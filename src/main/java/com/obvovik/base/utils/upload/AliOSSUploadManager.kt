/*
 * Asks a server where to store a file on Alibaba Cloud OSS, sending metadata read from the local
 * file, and logs upload results as analytics events. getUploadInfoFromRemote sends the query and
 * hands the parsed AliOSSUploadInfo to a ResponseCallback, which then puts the file through the
 * singleton's ossClient. logUploadResult runs after a put succeeds. ossClient starts null here,
 * and puts go through it only once it has been set.
 */
package com.obvovik.base.utils.upload

import analytics.AnalyticsEvent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import api.ApiHostConfig
import appengine.AppResources
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler
import com.obvovik.base.log.AppPerformanceLogClient
import com.obvovik.net.request.RequestWithJsonDataReturn
import files.getFileSize
import java.io.File
import java.io.IOException
import java.util.Locale
import app.util5.MediaUtils
import app.request.ResponseCallback
import strings.hasEmpty

class AliOSSUploadManager private constructor() {

    var ossClient: OSSClient? = null

    companion object {

        /**
         * The private constructor makes this the only instance, created with the companion object.
         */
        val instance = AliOSSUploadManager()

        fun getUploadInfoFromRemote(task: UploadTask, callback: ResponseCallback<AliOSSUploadInfo>) {
            val request = RequestWithJsonDataReturn<AliOSSUploadInfo>()
            request.requestData.apply {
                setRequestUrl(ApiHostConfig.uploadInfoUrl)
                // The category's toString() is lowercased with the device default locale.
                addQueryData("category", task.category.toString().lowercase(Locale.getDefault()))
                addQueryData("mediaType", task.mediaType)

                // extension after the last dot, empty when a path separator follows that dot
                val dotIndex = task.filePath.lastIndexOf('.')
                val slashIndex = maxOf(task.filePath.lastIndexOf('/'), task.filePath.lastIndexOf('\\'))
                // For "/sdcard/clip.mp4", dotIndex 12 is greater than slashIndex 7, giving "mp4".
                // For "/a.b/file", dotIndex 2 is less than slashIndex 4, giving "".
                val fileExtension = if (dotIndex == -1 || dotIndex < slashIndex) "" else task.filePath.substring(dotIndex + 1)

                addQueryData("fileExtension", fileExtension)

                // Metadata for each media type is collected here and added in a single
                // addQueryData call; any other mediaType sends none of it.
                val map: HashMap<String, Any> = HashMap()
                when (task.mediaType) {
                    "VIDEO" -> {
                        val context: Context = AppResources.getAppContext()
                        val file = File(task.filePath)
                        // Width and height each open their own retriever and decode a frame; a
                        // missing file gives 0.
                        val width = if (file.exists()) {
                            val metadataRetriever = MediaMetadataRetriever()
                            try {
                                metadataRetriever.setDataSource(context, Uri.fromFile(file))
                                val bitmap = metadataRetriever.frameAtTime as Bitmap
                                bitmap.width
                            } finally {
                                try {
                                    metadataRetriever.release()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            0
                        }
                        map["w"] = width

                        val height = if (file.exists()) {
                            val metadataRetriever = MediaMetadataRetriever()
                            try {
                                metadataRetriever.setDataSource(context, Uri.fromFile(file))
                                val bitmap = metadataRetriever.frameAtTime as Bitmap
                                bitmap.height
                            } finally {
                                try {
                                    metadataRetriever.release()
                                } catch (e: IOException) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            0
                        }
                        map["h"] = height

                        // The value comes from MediaUtils.getVideoDurationSeconds; audio uses the
                        // same helper below.
                        val duration: Long = MediaUtils.getVideoDurationSeconds(AppResources.getAppContext(), task.filePath)
                        map["duration"] = duration

                        val fileSize: Long = task.filePath.getFileSize()
                        map["size"] = fileSize
                    }
                    "IMAGE" -> {
                        val options = BitmapFactory.Options()
                        // With inJustDecodeBounds set, decodeFile reads only the dimensions into
                        // outWidth/outHeight and allocates no pixels; a file that cannot be
                        // decoded leaves them at -1.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(task.filePath, options)

                        val fileSize = task.filePath.getFileSize()
                        map["w"] = options.outWidth
                        map["h"] = options.outHeight
                        map["size"] = fileSize
                        // The original flag is sent only for images.
                        map["original"] = task.original
                    }
                    "AUDIO" -> {
                        val fileSize: Long = task.filePath.getFileSize()
                        map["size"] = fileSize

                        val duration: Long = MediaUtils.getVideoDurationSeconds(AppResources.getAppContext(), task.filePath)
                        map["duration"] = duration
                    }
                    else -> {}
                }
                addQueryData(map)
            }
            // The request is asynchronous. The parsed info reaches callback.onRequestFinish, and
            // request errors reach onRequestFail.
            request.setRequestHandler(callback, object : RequestDefaultHandler<AliOSSUploadInfo, JsonData>() {

                override fun processOriginData(originData: JsonData): AliOSSUploadInfo {
                    val data = originData.optJson("data")
                    val path = data.optString("path")
                    val urlPre = data.optString("urlPre")
                    val bucket = data.optString("bucket")
                    // When path.hasEmpty(urlPre, bucket) holds, no info is built and
                    // IllegalStateException is thrown instead.
                    val uploadInfo = if (path.hasEmpty(urlPre, bucket)) {
                        null
                    } else AliOSSUploadInfo(path, urlPre, bucket)
                    return uploadInfo ?: throw IllegalStateException("create AliOSSUploadInfo failed")
                }

            })
            request.enqueue()
        }

        /**
         * Sends one "uploadResult" event. With a null result, eTag, returnBody and statusCode are
         * put as null. duration is whatever the caller measured; PutObjectCompletedCallback passes
         * milliseconds.
         */
        fun logUploadResult(
            task: UploadTask,
            url: String,
            result: PutObjectResult?,
            duration: Long
        ) {
            val analyticsEvent = AnalyticsEvent("uploadResult").apply {
                put("uploadWay", "ali-oss")
                put("url", url)
                put("category", task.category)
                put("mediaType", task.mediaType)
                put("chatId", task.chatId)
                put("eTag", result?.eTag)
                put("returnBody", result?.serverCallbackReturnBody)
                put("statusCode", result?.statusCode)
                put("manualDuration", duration)
            }
            AppPerformanceLogClient.instance.log(analyticsEvent)
        }

    }

    /**
     * The location the server returns for one upload. PutObjectCompletedCallback forms the public
     * URL as urlPre + "/" + path, so urlPre "p" with path "a/b.jpg" gives "p/a/b.jpg".
     */
    class AliOSSUploadInfo(
        val path: String,
        val urlPre: String,
        val bucket: String
    ) {

        override fun toString(): String {
            return "AliOSSUploadInfo{" +
                    "path='" + path + '\'' +
                    ", urlPre='" + urlPre + '\'' +
                    ", bucket='" + bucket + '\'' +
                    '}'
        }

    }

}
