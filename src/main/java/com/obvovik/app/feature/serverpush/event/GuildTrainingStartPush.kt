/*
 * Handles a push only when a fragment exists, by launching a suspend block that parses the info
 * JSON into ReceptionistInfo and shows ReceptionistGirlTopicDialog. Completion is signalled
 * without waiting for that block.
 */
package com.obvovik.app.feature.serverpush.event

import appengine.BackendFactory
import com.srain.cube.request.JsonData
import com.obvovik.app.feature.alvorix.dialog.ReceptionistGirlTopicDialog
import com.obvovik.app.feature.alvorix.entity.ReceptionistInfo
import com.obvovik.app.util.extension.launchSuspend
import app.push2.ServerPushBaseEvent

class GuildTrainingStartPush(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        if (BackendFactory.getInstance().fragment != null) {
            launchSuspend {
                val info = jsonData.optJson("info")
                val entity = ReceptionistInfo(info)
                ReceptionistGirlTopicDialog.show(entity)
            }
        }

        setComplete()
    }
}
