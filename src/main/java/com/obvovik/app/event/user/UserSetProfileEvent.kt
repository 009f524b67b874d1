/*
 * Builds a profile event from a JSON response. Constructing it also writes the registration time,
 * a main-screen flag and the user's extra data to local storage. Each new instance repeats those
 * writes.
 */
package com.obvovik.app.event.user

import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.app.feature.user.model.UserExtra
import com.obvovik.app.feature.vip.model.VipInfo
import com.obvovik.base.event.BaseJsonEvent
import userdata.UserData
import app.userprofile.UserProfileData

class UserSetProfileEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val profile: UserProfileData = UserProfileData(jsonData)
    val hasSetProfile: Boolean = jsonData.optBoolean("hasSetProfile")

    init {
        // The registration time goes to the per-user store only when logged in; otherwise kv stays
        // null and the write is skipped.
        var kv: MMKV? = null
        if (UserData.instance.isLoggedIn) {
            kv = MMKV.mmkvWithID(UserData.instance.uid)
        }
        kv?.putLong("register_timestamp", jsonData.optLong("registerTime"))
        MMKV.defaultMMKV().putBoolean(
            "key_main_lantaren",
            jsonData.optBoolean("mainLantaRen")
        )
        UserExtra.instance.updateFromJson(jsonData)
        val extra: UserExtra = UserExtra.instance
        // vipInfo is set after updateFromJson and before saveExtra, so the saved extra holds the
        // VipInfo built from this response.
        extra.vipInfo = VipInfo(jsonData.optJson("vipInfo"))
        extra.saveExtra()
    }
}
