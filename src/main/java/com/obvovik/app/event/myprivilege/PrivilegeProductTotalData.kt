/*
 * Splits a response into gold and whoLikesMe PrivilegeProductData. Each gets a fresh Any() request
 * tag and has its pay way set.
 */
package com.obvovik.app.event.myprivilege

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.base.event.BaseJsonEvent
import app.label.LabelState
import preference.PreferenceKeys
import java.io.Serializable

@Keep
class PrivilegeProductTotalData(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(
    requestTag, jsonData
), Serializable {

    var gold: PrivilegeProductData
    var whoLikesMe: PrivilegeProductData

    init {
        val gold = PrivilegeProductData(
            Any(), jsonData.optJson("gold")
        )
        gold.vipType = PreferenceKeys.PayWay.GOLD
        // Writes shared global state. LabelState.isLoaded becomes true only if the gold weekly VIP
        // countdown has not expired, and it is reassigned every time this class is constructed.
        LabelState.isLoaded = !gold.weeklyVipCountDown.isExpired
        this.gold = gold

        val whoLikesMe = PrivilegeProductData(Any(), jsonData.optJson("whoLikesMe"))
        whoLikesMe.vipType = PreferenceKeys.PayWay.WHO_LIKES_ME
        this.whoLikesMe = whoLikesMe
    }
}
