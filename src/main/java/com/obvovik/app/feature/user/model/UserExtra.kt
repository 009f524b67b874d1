/*
 * A single shared object holds extra per-user state such as preferences, base settings,
 * verification, VIP data, levels and feature flags, and fills it from three JSON sources.
 * applyJson and updateFromJson read a flat payload, while parseConfig reads permission and
 * missionInfo from the top level and everything else from a nested "config" object. Each of the
 * three ends with saveExtra, which writes a snapshot of the current fields to UserData under
 * "user_extra", so every update persists fields it did not touch as well. Fields are copied mostly
 * only when their key is present, otherwise they keep their current value.
 */
package com.obvovik.app.feature.user.model

import android.text.TextUtils
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import constant.ChatConstants
import com.obvovik.app.feature.vip.model.VipInfo
import userdata.UserData
import uq.AppUserUpdatePush
import uq.BaseSetting
import uu.JsonConverter

class UserExtra {
    companion object {
        /**
         * Callers that go through instance all share one object, created on first access.
         */
        val instance: UserExtra by lazy {
            val extra = UserExtra()
            extra
        }
    }

    /**
     * preference is rebuilt on every applyJson and updateFromJson call, and baseSetting is also
     * rebuilt on every parseConfig call, even when the payload lacks that key.
     */
    var preference: AppUserUpdatePush = AppUserUpdatePush(JsonData.newMap())
    var baseSetting: BaseSetting = BaseSetting(JsonData.newMap())
    /**
     * Both stay "unverified" until a source provides them; fullVerify is only ever set by
     * parseConfig.
     */
    var verify: String = "unverified"
    var fullVerify: String = "unverified"
    var uniqueDevice = false
    /**
     * Set only by parseConfig to the whole "config" object as a map; saveExtra does not store it.
     */
    var config: HashMap<*, *>? = null
    var permission: List<Long> = ArrayList()
    var vipType: String = ""
    var vipInfo: VipInfo? = null
    var userGroup: HashMap<*, *>? = null
    var missionInfo: JsonData = JsonData.create("")
    var nicknameColor: String = ""
    var age: String = ""
    var charmLevel: Int = 0
    var generosityLevel: Int = 0
    var membershipOpen: Boolean = false
    var quickReply: Boolean = false
    var roomWithdrawUrl: String = ""
    var showLantaRen: Boolean = false

    /**
     * A key that is present overwrites its field and an absent key keeps the current value, except
     * for preference and baseSetting, which are always replaced. age, membershipOpen and
     * quickReply are read here but not in updateFromJson.
     */
    fun applyJson(json: JsonData) {
        preference = AppUserUpdatePush(json.optJson("preference"))
        baseSetting = BaseSetting(json.optJson("baseSetting"))
        if (json.has("verify")) verify = json.optString("verify")
        if (json.has("uniqueDevice")) {
            uniqueDevice = json.optBoolean("uniqueDevice")
        }
        if (json.has("userHadRecharge")) {
            json.optBoolean("userHadRecharge")
        }
        if (json.has("vipType")) vipType = json.optString("vipType")
        if (json.has("age")) age = json.optString("age")
        if (json.has("generosityLevel")) {
            generosityLevel = json.optInt("generosityLevel")
        }
        if (json.has("charmLevel")) charmLevel = json.optInt("charmLevel")
        if (json.has("nicknameColor")) {
            nicknameColor = json.optString("nicknameColor")
        }
        if (json.has("vipInfo")) {
            vipInfo = VipInfo(json.optJson("vipInfo"))
        }
        if (json.has("membershipOpen")) {
            membershipOpen = json.optBoolean("membershipOpen")
        }
        if (json.has("quickReply")) {
            quickReply = json.optBoolean("quickReply")
        }

        // Persists the full snapshot, including fields this payload left unchanged.
        saveExtra()
    }

    /**
     * Only the fields listed here are stored. vipType, config, roomWithdrawUrl and showLantaRen
     * are not included, so they exist only in memory.
     */
    fun saveExtra() {
        val dataManager = UserData.instance
        val json = JsonData.newMap().apply {
            val preferenceJson = JsonData.newMap().apply {
                put("sex", preference.sex)
                put("verify", preference.verify)
                put("minAge", preference.minAge)
                put("maxAge", preference.maxAge)
                put("province", preference.province)
                put("city", preference.city)
            }
            put("preference", preferenceJson)

            val baseSettingJson = JsonData.newMap().apply {
                put("cupidAndAccostSwitch", baseSetting.cupidAndAccostSwitch)
                put("showOnTV", baseSetting.showOnTV)
                put("avMatchPush", baseSetting.avMatchPush)
                put("appInnerNoticeSwitch", baseSetting.appInnerNoticeSwitch)
                val pointStatisticsConfigJson = JsonData.newMap().apply {
                    put("hidePointStatisticsSwitch", baseSetting.pointStatisticsConfig.hidePointStatisticsSwitch)
                    put("pointStatisticsUrl", baseSetting.pointStatisticsConfig.pointStatisticsUrl)
                }
                put("pointStatisticsConfig", pointStatisticsConfigJson)
                val liveEarningsJson = JsonData.newMap().apply {
                    put("hideLiveEarnings", baseSetting.liveEarnings.hideLiveEarnings)
                    put("liveEarningUrl", baseSetting.liveEarnings.liveEarningUrl)
                }
                put("liveEarnings", liveEarningsJson)
            }
            put("baseSetting", baseSettingJson)

            put("verify", verify)
            put("uniqueDevice", uniqueDevice)
            // These two keys are written as a constant false and are not taken from any field.
            put("hide_distance", false)
            put("hide_footprint", false)
            put("generosityLevel", generosityLevel)
            put("charmLevel", charmLevel)
            put("nicknameColor", nicknameColor)
            put("age", age)
            put("fullVerify", fullVerify)
            put("permission", permission)
            put("userGroup", userGroup)
            put("missionInfo", missionInfo)
            put("membershipOpen", membershipOpen)
            put("quickReply", quickReply)
            // The vipInfo key is written only when vipInfo is non-null, so a null value leaves it
            // out of the stored map.
            vipInfo?.also {
                put("vipInfo", it.toJson())
            }
        }
        dataManager.saveKeyValue("user_extra", json)
    }

    /**
     * Unlike applyJson, verify and vipType are overwritten even when their keys are absent, and
     * missionInfo is accepted here as well.
     */
    fun updateFromJson(jsonData: JsonData) {
        preference = AppUserUpdatePush(jsonData.optJson("preference"))
        baseSetting = BaseSetting(jsonData.optJson("baseSetting"))
        verify = jsonData.optString("verify")
        val newValue = jsonData.optString("vipType")
        TextUtils.equals(vipType, newValue)
        vipType = newValue

        if (jsonData.has("vipInfo")) {
            vipInfo = VipInfo(jsonData.optJson("vipInfo"))
        }

        if (jsonData.has("uniqueDevice")) {
            uniqueDevice = jsonData.optBoolean("uniqueDevice")
        }

        if (jsonData.has("charmLevel")) charmLevel = jsonData.optInt("charmLevel")

        if (jsonData.has("nicknameColor")) {
            nicknameColor = jsonData.optString("nicknameColor")
        }

        if (jsonData.has("generosityLevel")) {
            generosityLevel = jsonData.optInt("generosityLevel")
        }

        if (jsonData.has("missionInfo")) {
            missionInfo = jsonData.optJson("missionInfo")
        }

        saveExtra()
    }

    /**
     * permission and missionInfo come from the top level of json, and all other fields come from
     * its "config" child. For example, a quickReply at the top level is ignored.
     */
    fun parseConfig(json: JsonData) {
        if (json.has("permission")) {
            permission = json.optJson("permission").asList<Any?>() as List<Long>
        }
        if (json.has("missionInfo")) {
            missionInfo = json.optJson("missionInfo")
        }

        val config = json.optJson("config")
        this.config = JsonConverter.toMap(config) as HashMap<*, *>

        if (config.has("verify")) verify = config.optString("verify")
        if (config.has("uniqueDevice")) {
            uniqueDevice = config.optBoolean("uniqueDevice")
        }
        if (config.has("userPermissionValue")) {
            config.optLong("userPermissionValue")
        }
        if (config.has("userHadRecharge")) {
            config.optBoolean("userHadRecharge")
        }
        if (config.has("fullVerify")) fullVerify = config.optString("fullVerify")
        if (config.has("vipType")) vipType = config.optString("vipType")

        val baseSetting = config.optJson("baseSetting")
        // baseSetting is replaced on every call, whether or not config holds a "baseSetting" key.
        this.baseSetting =  BaseSetting(baseSetting)

        if (config.has("vipInfo")) {
            vipInfo = VipInfo(config.optJson("vipInfo"))
        }

        if (config.has("userGroup")) {
            userGroup = JsonConverter.toMap(config.optJson("userGroup")) as HashMap<*, *>
        }
        if (config.has("userGroup")) {
            userGroup = JsonConverter.toMap(config.optJson("userGroup")) as HashMap<*, *>
        }
        if (config.has("membershipOpen")) {
            membershipOpen = config.optBoolean("membershipOpen")
        }
        if (config.has("quickReply")) quickReply = config.optBoolean("quickReply")
        // When config carries quickReply, its new value, already assigned on the line above, is
        // mirrored into the default MMKV store under the receptionist key.
        if (config.has("quickReply")) MMKV.defaultMMKV().putBoolean(ChatConstants.Receptionist.KEY_ENABLED, quickReply)
        // roomWithdrawUrl and showLantaRen are assigned only here.
        if (config.has("roomWithdrawUrl")) roomWithdrawUrl = config.optString("roomWithdrawUrl")
        if (config.has("showLantaRen")) {
            showLantaRen = config.optBoolean("showLantaRen")
        }

        saveExtra()
    }
}
