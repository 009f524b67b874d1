/*
 * Parses a login response and writes session state while being constructed. Only an enable status
 * saves user data (skipped when saveUserData is false) and stores the device-unique flag in
 * UserExtra; mainLantaRen goes to MMKV for every status.
 */
package com.obvovik.app.event.login

import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.app.app.AppHelper
import com.obvovik.app.feature.user.model.UserExtra
import com.obvovik.base.event.BaseJsonEvent

/** 登录事件 */
open class LoginEvent @JvmOverloads constructor(requestTag: Any?, jsonData: JsonData, saveUserData: Boolean = true) :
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

    //电话号码
    val phone: String = jsonData.optString("phoneNo")

    val disableMessage: String = jsonData.optString("disableMessage")

    val deviceUnique = jsonData.optBoolean("deviceUnique")

    val mainLantaRen = jsonData.optBoolean("mainLantaRen")

    /**
     * Runs inside the constructor, so every instance built from a response repeats these storage
     * writes.
     */
    init {
        if (STATUS_ENABLE == status) {
            if (saveUserData) {
                // 保存用户数据
                AppHelper.saveUserData(jsonData)
            }
            // uniqueDevice is set before saveExtra so the stored extra matches this response.
            val userExtra = UserExtra.instance
            userExtra.uniqueDevice = deviceUnique
            userExtra.saveExtra()
        }
        //保存主语音房标记
        MMKV.defaultMMKV().putBoolean("key_main_lantaren", mainLantaRen)
    }
}
