/*
 * Reads the friendship-depth section: status and permission codes, the related user, wish and gift
 * button texts, a gift countdown, a level and a retain flag, all fixed at construction.
 */
package com.obvovik.app.feature.chat.model.relationship

import com.srain.cube.request.JsonData
import com.obvovik.base.model.User
import com.obvovik.base.utils.time.CountDown
import java.io.Serializable

class DepthInfo(val jsonData: JsonData) : Serializable {

    val depthStatus: Int = jsonData.optInt("depthStatus")
    val depthPermission: Int = jsonData.optInt("depthPermission")
    val userInfo: User = User.fromJson(jsonData.optJson("userInfo"))
    val cardWish: String = jsonData.optString("cardWish")
    val giftStatus: Int = jsonData.optInt("giftStatus")
    val giftButtonMemo: String = jsonData.optString("giftButtonMemo")
    /**
     * Passes 1 as the optInt default, unlike the other integer fields here.
     */
    val level: Int = jsonData.optInt("level", 1)
    val giftCountDown: CountDown = CountDown.createFromJson(
        jsonData.optJson("giftCountDown")
    )
    val retain: Boolean = jsonData.optBoolean("retain")

}
