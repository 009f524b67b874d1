/*
 * Handles a push by mapping its list JSON to serializable GuidePrivilege entries (icon, title,
 * memo) and passing them to AlvoRixBenefitDialog, then completing.
 */
package com.obvovik.app.feature.serverpush.event

import com.srain.cube.request.JsonData
import com.obvovik.app.feature.main.dialog.AlvoRixBenefitDialog
import java.io.Serializable
import app.push2.ServerPushBaseEvent

@Suppress("PropertyName")
class GuideActivityStartPush(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {

    class GuidePrivilege(jsonData: JsonData) : Serializable {
        val icon: String = jsonData.optString("icon")
        val title: String = jsonData.optString("title")
        val memo: String = jsonData.optString("memo")
    }

    override fun takeAction() {

        // Each element of the list array becomes one GuidePrivilege through the constructor
        // reference.
        val guidePrivilegeList =
            jsonData.optJson("list").asList(::GuidePrivilege)

        AlvoRixBenefitDialog.show(guidePrivilegeList)

        setComplete()
    }
}
