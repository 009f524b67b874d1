/*
 * Parses the current user's own profile response into fields and, on construction, stores its VIP
 * info in the shared UserExtra instance and saves it. Property initializers run top to bottom
 * before the init block, so every field is already set when the save happens. Most values are read
 * from the top-level object or from its "user", "familyInfo", "rechargeRankInfo" and "goddessInfo"
 * objects.
 */
package com.obvovik.app.event.user

import com.srain.cube.request.JsonData
import com.obvovik.app.event.myprivilege.data.bean.MemberShipBean
import com.obvovik.app.feature.user.model.UserExtra
import com.obvovik.app.feature.vip.model.VipInfo
import com.obvovik.base.event.BaseJsonEvent
import com.obvovik.base.model.User

 class UserMineEvent(requestTag: Any, jsonData: JsonData) :
    BaseJsonEvent(requestTag, jsonData) {
    /**
     * Read once and reused by the user-level fields below, which come from this object rather than
     * the top level.
     */
    val userJsonData: JsonData = jsonData.optJson("user")
    val user: User = User.fromJson(userJsonData)
    /**
     * verify and userVerify both hold the same "verify" value.
     */
    val verify: String = userJsonData.optString("verify")
    val userVerify: String = userJsonData.optString("verify")
    val age: Int = userJsonData.optInt("age")
    val name: String = userJsonData.optString("name")
    val avatar: String = userJsonData.optString("avatar")
    val tag: String = jsonData.optString("tag")
    val chargeTag: String = jsonData.optString("chargeTag")
    val soliloquy: String = jsonData.optString("soliloquy")
    val vipInfo: VipInfo = VipInfo(jsonData.optJson("vipInfo"))
    val photos: List<String> = jsonData.optJson("photos").asList<String>()
    val hasSetProfile: Boolean = jsonData.optBoolean("hasSetProfile")
    /**
     * The four totals are kept as the strings sent, while the four AddCount values below are
     * parsed as Int.
     */
    val fansCount: String = jsonData.optString("fansCount")
    val subscribeCount: String = jsonData.optString("subscribeCount")
    val friendCount: String = jsonData.optString("friendCount")
    val visitorCount: String = jsonData.optString("visitorCount")
    val friendAddCount: Int = jsonData.optInt("friendAddCount")
    val subscribeAddCount: Int = jsonData.optInt("subscribeAddCount")
    val fansAddCount: Int = jsonData.optInt("fansAddCount")
    val visitorAddCount: Int = jsonData.optInt("visitorAddCount")

    /**
     * The "familyInfo" object is looked up again for each of these three fields.
     */
    val hasFamily: Boolean = jsonData.optJson("familyInfo").optBoolean("hasFamily")
    val familyId: String = jsonData.optJson("familyInfo").optString("id")
    val familyChatId: String = jsonData.optJson("familyInfo").optString("chatId")

    val membership: MemberShipBean = MemberShipBean(jsonData.optJson("membership"))

    val rechargeRankInfo = RechargeRankInfo(jsonData.optJson("rechargeRankInfo"))

    /**
     * goddessLevelDesc reads the "goddessLevel" key, not a key named after the field.
     */
    val _goddessInfo = jsonData.optJson("goddessInfo")
    val goddessLevelDesc: String = _goddessInfo.optString("goddessLevel")
    val goddessUpgrade: Boolean = _goddessInfo.optBoolean("upgrade")
    val goddessShareRatioTips: String = _goddessInfo.optString("shareRatioTips")

    /**
     * Every field is kept as a raw string, including the progress values and colors, with no
     * numeric or color parsing here.
     */
    class RechargeRankInfo(jsonData: JsonData) {
        val currentPayNumber = jsonData.optString("currentPayNumber")
        val nextPayLevel = jsonData.optString("nextPayLevel")
        val currentPayLevel = jsonData.optString("currentPayLevel")
        val currentPayLevelDesc = jsonData.optString("currentPayLevelDesc")
        val nextLevelNeedPay = jsonData.optString("nextLevelNeedPay")
        val nextPayLevelDesc = jsonData.optString("nextPayLevelDesc")
        val levelUpNeedPay = jsonData.optString("levelUpNeedPay")
        val needPayProgress = jsonData.optString("needPayProgress")
        val havePayProgress = jsonData.optString("havePayProgress")
        val gradientStartColor = jsonData.optString("gradientStartColor")
        val gradientEndColor = jsonData.optString("gradientEndColor")
        val progressTintColor = jsonData.optString("progressTintColor")
        val levelIcon = jsonData.optString("levelIcon")

        //样式
        val primaryColor = jsonData.optString("primaryColor")
        val secondColor = jsonData.optString("secondColor")
    }

    init {
        // vipInfo is set before saveExtra so that the saved state includes it; this builds a
        // second VipInfo from the same "vipInfo" object rather than reusing the vipInfo field.
        val userExtra = UserExtra.instance
        userExtra.vipInfo = VipInfo(jsonData.optJson("vipInfo"))
        userExtra.saveExtra()
    }
}
