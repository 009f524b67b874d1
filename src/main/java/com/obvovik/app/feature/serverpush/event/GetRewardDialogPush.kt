/*
 * Handles a push by scheduling AutoShowRewardTask on the main thread for the current fragment's
 * onResume, if there is a fragment. The event is marked complete right away in either case.
 */
package com.obvovik.app.feature.serverpush.event

import app.action.AutoShowRewardTask
import appengine.BackendFactory
import com.srain.cube.request.JsonData
import thread.pool.SimpleAsyncTask
import app.push2.ServerPushBaseEvent
import util.scope

class GetRewardDialogPush(jsonData: JsonData) : ServerPushBaseEvent(jsonData) {
    override fun takeAction() {
        BackendFactory.getInstance().fragment?.let {
            it.scope().onResume { SimpleAsyncTask.postToMain(AutoShowRewardTask.INSTANCE) }
        }
        setComplete()
    }
}
