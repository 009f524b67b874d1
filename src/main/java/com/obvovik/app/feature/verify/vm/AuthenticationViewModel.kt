/*
 * Uploads the photo and submits its URL for verification inside one coroutine, both on
 * Dispatchers.IO, then publishes the outcome. Loading is shown before the work and hidden after
 * it, whatever the outcome. Observers read the result through verifyResultData.
 */
package com.obvovik.app.feature.verify.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import apiurls.ApiUrls
import com.obvovik.app.base.mvvm.BaseViewModel
import com.obvovik.base.utils.upload.UploadTask
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.JsonData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.obvovik.app.util.upload.UploadCategory

/**
 * Verification by photo: uploads the photo the user took, submits it for verification (for the
 * user herself, or for [targetUid] when verifying someone else) and publishes whether it passed.
 */
class AuthenticationViewModel : BaseViewModel() {

    /**
     * The LiveData is created on first access of the lazy; observers and the writer both reach it
     * through `.value`.
     */
    val verifyResultData: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData<Boolean>() }

    fun uploadVerifyPhoto(path: String, targetUid: String?) {
        showLoading()
        viewModelScope.launch {
            // Any exception from the upload or the request turns into `false`, so the loading is
            // still hidden and observers still get an answer.
            val passed = try {
                withContext(Dispatchers.IO) {
                    val url = UploadTask(path, UploadCategory.AVATAR, "IMAGE", "", 1).upload()
                    val request = RequestWithJsonDataReturn<JsonData>()
                    request.requestData.setRequestUrl(ApiUrls.VERIFY_AVATAR)
                        .addQueryData("unverifiedAvatar", url)
                    // Both null and "" leave the parameter out.
                    if (!targetUid.isNullOrEmpty()) {
                        request.requestData.addQueryData("targetUid", targetUid)
                    }
                    val answer = request.requestSync()
                    val data = answer?.optJson("data")
                    // Passes when data has success true or status "success". A null answer or a
                    // missing "data" gives false; e.g. {"data":{"status":"success"}} gives true.
                    data != null && (data.optBoolean("success") || data.optString("status") == "success")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
            // After withContext the coroutine is back on viewModelScope's main dispatcher, so the
            // value can be set directly.
            hideLoading()
            verifyResultData.value.value = passed
        }
    }
}
