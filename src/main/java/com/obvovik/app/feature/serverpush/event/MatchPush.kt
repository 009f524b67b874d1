package com.obvovik.app.feature.serverpush.event

import app.push2.ServerPushBaseEvent
import com.obvovik.app.event.main.MatchEvent
import com.srain.cube.request.JsonData

/**
 * "cardMatchSuccess" push: a card match succeeded; receivers of MatchEvent show it.
 */
class MatchPush(jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        MatchEvent("push").post()
        setComplete()
    }
}
