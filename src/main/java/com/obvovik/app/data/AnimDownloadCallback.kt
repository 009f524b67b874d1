/*
 * Adapts a download callback to an RxJava SingleEmitter. A finish code of 1 records the anim key
 * in AnimRemoteData's cache and emits the key's file. Any other code, or a null file, is logged
 * and sent to onError with a message that includes the code.
 */
package com.obvovik.app.data

import io.reactivex.SingleEmitter
import app.net.DownloadCallback
import logging.Logger
import java.io.File

internal class AnimDownloadCallback(
    val animKey: AnimRemoteData.AnimKey,
    val callback: SingleEmitter<File>
) :
    DownloadCallback {
    override fun onStart() {
        //do nothing
    }

    override fun onFinish(i: Int) {
        if (i == 1) {
            // The cache is written before the file is checked, so a code-1 finish with a null file
            // is still cached.
            AnimRemoteData.cache[animKey.key] = animKey
            val result = animKey.file
            if (result != null) {
                callback.onSuccess(result)
                return
            }
        }

        val msg = "downloadAnimFile task failed: key = $animKey error = $i"
        Logger.error("AnimRemoteData", msg)
        callback.onError(Throwable(msg))
    }
}
