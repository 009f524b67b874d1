/*
 * Describes one file upload and offers a blocking upload that returns the stored file's URL or
 * throws the reported error.
 */
package com.obvovik.base.utils.upload

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import upload.SyncUploadCallback
import com.obvovik.app.util.upload.UploadCategory

class UploadTask(
    val filePath: String,
    val category: UploadCategory,
    val mediaType: String,
    val chatId: String?,
    val original: Int
) {

    /**
     * Blocks the calling thread with no timeout until the latch is counted down.
     */
    @Throws(Exception::class)
    fun upload(): String {
        val error = AtomicReference<Exception?>()
        val success = AtomicReference<String>()
        val lock = CountDownLatch(1)

        val callback = SyncUploadCallback(
            error,
            lock,
            success
        )

        AliOSSUploadManager.getUploadInfoFromRemote(this, UploadInfoRequestHandler(this, callback))

        lock.await()

        // The error is checked first, so a reported error wins over any stored URL.
        if (error.get() != null) {
            throw error.get()!!
        }

        // If neither a URL nor an error was stored, a NullPointerException is thrown.
        return success.get() ?: throw NullPointerException("success is null")

    }
}
