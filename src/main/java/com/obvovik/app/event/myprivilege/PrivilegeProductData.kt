/*
 * Parses one privilege product block in the constructor into product beans, privilege beans, a
 * weekly VIP countdown and display fields. The class is both a BaseJsonEvent and Serializable. The
 * classes that build it set vipType right after construction to record which pay way the block
 * belongs to.
 */
package com.obvovik.app.event.myprivilege

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.srain.cube.request.JsonData
import com.obvovik.app.event.myprivilege.data.bean.PrivilegeBean
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.base.event.BaseJsonEvent
import com.obvovik.base.utils.time.CountDown
import jsonutil.transformJsonList
import java.io.Serializable

@Keep
open class PrivilegeProductData(
    requestTag: Any,
    jsonData: JsonData
) : BaseJsonEvent(requestTag, jsonData), Serializable {

    var products: List<ProductBean>?
    var privileges: List<PrivilegeBean>?
    var agreeUrl: String
    val weeklyVipCountDown = CountDown.createFromJson(jsonData.optJson("weeklyVipCountDown"))
    val endTime: String
    val freeTrial: Boolean

    val likesShow: LikeShow
    val forbidUrl: String

    /**
     * Starts as gold. The owning classes overwrite it after constructing the object, so the
     * default only survives when nobody sets it.
     */
    var vipType: String = "gold"

    class LikeShow(jsonData: JsonData) {
        val likesNum: String

        val icons: List<String>

        init {
            likesNum = jsonData.optString("likesNum")
            icons = jsonData.optJson("icons").asList()
        }
    }

    init {
        products = transformJsonList(jsonData.optJson("products")) { itemData: JsonData ->
            ProductBean(itemData)
        }
        // Unlike the other fields, privileges is parsed by fastjson from the privileges value read
        // as a raw string, not through JsonData.
        privileges = JSON.parseArray(jsonData.optString("privileges"), PrivilegeBean::class.java)
        agreeUrl = jsonData.optString("agreeUrl")
        // Read from the same weeklyVipCountDown object that feeds the countdown above.
        endTime = jsonData.optJson("weeklyVipCountDown").optString("endTime")
        freeTrial = jsonData.optBoolean("freeTrial")
        likesShow = LikeShow(jsonData.optJson("likesShow"))
        forbidUrl = jsonData.optString("forbidUrl")
    }
}
