package com.obvovik.app.feature.lantaren.activity

import appengine.AppResources
import appengine.ToastUtil
import com.obvovik.amo.R

/** 录音权限提示 toast（无参版本） */
private val AudioPermissionToast: () -> Unit = {
    ToastUtil
        .getInstance()
        .postToast(
            AppResources.getString(R.string.permission_audio_record),
            true
        )
}
