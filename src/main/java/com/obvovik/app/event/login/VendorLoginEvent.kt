/*
 * Parses a third-party login response and writes state while being constructed. With an enable
 * status, user data are saved unless saveUserData is false, and UserExtra's uniqueDevice is set
 * and stored; unlike LoginEvent, no MMKV flag is written.
 */
package com.obvovik.app.event.login

import com.srain.cube.request.JsonData
import com.obvovik.app.app.AppHelper
import com.obvovik.app.feature.user.model.UserExtra
import com.obvovik.base.event.BaseJsonEvent

/** 第三方登录事件 */
class VendorLoginEvent @JvmOverloads constructor(requestTag: Any?, jsonData: JsonData, saveUserData: Boolean = true) :
    BaseJsonEvent(requestTag, jsonData) {
    companion object {
        const val STATUS_ENABLE = "enable"
        const val STATUS_DISABLE = "disable"
        const val STATUS_CANCELLATION = "cancellation"
    }

    /** 状态 */
    val status: String = jsonData.optString("status")

    /** 是否设置资料 */
    val hasSetProfile: Boolean = jsonData.optBoolean("hasSetProfile")

    /** 禁封信息 */
    val disableMessage: String = jsonData.optString("disableMessage")

    val loginType: String = jsonData.optString("loginType")

    val deviceUnique = jsonData.optBoolean("deviceUnique")


    /**
     * Any other status, such as disable, leaves stored data untouched, and disableMessage remains
     * readable for callers.
     */
    init {
        if (STATUS_ENABLE == status) {
            if (saveUserData) {
                // 保存用户数据
                AppHelper.saveUserData(jsonData)
            }
            val userExtra = UserExtra.instance
            userExtra.uniqueDevice = deviceUnique
            userExtra.saveExtra()
        }
    }
}
