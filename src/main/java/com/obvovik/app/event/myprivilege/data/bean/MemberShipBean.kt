/*
 * Serializable membership state parsed from JsonData: expiry date, open flag, tag text, route, a
 * weekly VIP countdown and the privileges list.
 */
package com.obvovik.app.event.myprivilege.data.bean

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.srain.cube.request.JsonData
import com.obvovik.app.event.myprivilege.data.PrivilegeDetailBean
import com.obvovik.base.utils.time.CountDown
import java.io.Serializable

class MemberShipBean(jsonData: JsonData) : Serializable {

    var expireDate: String = jsonData.optString("expireDate")
    var membershipOpen = jsonData.optBoolean("membershipOpen")
    /**
     * Assigned only when the privileges string is non-empty; otherwise it stays uninitialized and
     * any read throws UninitializedPropertyAccessException.
     */
    lateinit var privileges: List<PrivilegeDetailBean>
    var tagText: String = jsonData.optString("tagText")
    val route: String = jsonData.optString("route")
    val weeklyVipCountDown :CountDown = CountDown.createFromJson(jsonData.optJson("weeklyVipCountDown"))
    init {
        // The privileges value is taken as raw text and parsed by fastjson into
        // PrivilegeDetailBean objects rather than through JsonData.
        if(!TextUtils.isEmpty(jsonData.optString("privileges"))){
            privileges = JSON.parseArray(jsonData.optString("privileges"),PrivilegeDetailBean::class.java)
        }
    }
}
