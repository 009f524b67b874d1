/*
 * Plain Serializable holder of privilege display fields; every property is a nullable string that
 * starts as null and is filled only by assignment, with no parsing here.
 */
package com.obvovik.app.event.myprivilege.data.bean

import java.io.Serializable

class PrivilegeBean : Serializable {
    var icon: String? = null
    var key: String? = null
    var title: String? = null
    var desc: String? = null
    var topBackground: String? = null
    var vipType: String? = null
    var selectVipType: String? = null
    var popIcon: String? = null
    var rightTop: String? = null
    var relegationVip: String? = null //降级 vip
}
