package com.obvovik.app.feature.serverpush.event

import android.os.Handler
import android.os.Looper
import app.action.ShowMatchDialogTask
import app.push2.ServerPushBaseEvent
import com.obvovik.app.event.main.MatchEvent
import com.obvovik.base.model.User
import com.srain.cube.request.JsonData

/**
 * "cardMatchSuccess" push: a card match succeeded; the match dialog shows the user ("fromUser") and
 * the other ("toUser"), and receivers of MatchEvent show it.
 */
class MatchPush(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        Handler(Looper.getMainLooper()).post(ShowMatchDialogTask(User.fromJson(jsonData.optJson("fromUser")), User.fromJson(jsonData.optJson("toUser"))))
        MatchEvent("push").post()
        setComplete()
    }
}
