package com.obvovik.app.feature.user.data

import android.text.TextUtils
import apiurls.ApiUrls
import com.obvovik.net.request.RequestWithJsonDataReturn

/**
 * Requests that change the current user's profile data.
 */
object UserInfoData {

    /**
     * Saves the user's album (the photo URLs in order). On success UserSetPhotoEvent is posted
     * with [requestTag] and the list sent.
     */
    @JvmStatic
    fun setPhotos(requestTag: Any?, photos: List<String>) {
        val request = RequestWithJsonDataReturn<Any>()
        request.requestData.setRequestUrl(ApiUrls.USER_SET_PHOTOS)
            .addQueryData("photos", TextUtils.join(",", photos))
        request.setRequestHandler(SetPhotosRequestHandler(requestTag, photos.toMutableList()))
        request.enqueue()
    }
}
