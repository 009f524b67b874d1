/*
 * Handles the result of a photo upload for the dialog. On success, the returned URLs are appended
 * to the dialog's photo list and the whole list is sent to the set-photos endpoint. On error, only
 * the loading dialog is closed. pendingPhotos is read only for the log line.
 */
package app.alvorix.callback

import android.text.TextUtils
import apiurls.ApiUrls
import callback.CallCallback
import camera.Logger2
import com.obvovik.app.event.user.UserSetPhotoEvent
import com.obvovik.app.feature.alvorix.dialog.task.AlvoRixUploadPhotoDialog
import com.obvovik.app.feature.user.data.UserInfoSetPhotosHandler
import app.net.JsonRequest

class AlvoRixUploadPhotoCallback(private val dialog: AlvoRixUploadPhotoDialog, private val pendingPhotos: List<String>) : CallCallback<List<String>> {

    override fun onSuccess(urls: List<String>) {
        // The URLs are appended first, so both the query and the handler include them.
        dialog.photos.addAll(urls)

        JsonRequest.forClass(UserSetPhotoEvent::class.java)
                .apply {
                    requestData.setRequestUrl(ApiUrls.USER_SET_PHOTOS)
                    // The full list is joined, earlier photos included, for example ["a","b"]
                    // becomes "a,b".
                    requestData.addQueryData("photos", TextUtils.join(",", dialog.photos))
                    request.setRequestHandler(UserInfoSetPhotosHandler(this@AlvoRixUploadPhotoCallback.dialog.requestTag, this@AlvoRixUploadPhotoCallback.dialog.photos))
                    request.setPostEventWhenFail(true)
                }
                .enqueue()

        Logger2.debug("user-new-girl", "successfully upload ${urls.size} photos for new girl task, plan to upload ${pendingPhotos.size} photos.")
    }

    override fun onError(e: Throwable) {
        // The call is skipped when loadingDialog is null.
        dialog.loadingDialog?.dismiss()

        Logger2.debug("user-new-girl", "failed upload photos for new girl task, cause= $e")
    }
}
