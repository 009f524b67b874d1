package com.obvovik.app.feature.serverpush.event

import app.action.ShowDialogTask
import app.push2.ServerPushBaseEvent
import appengine.BackendFactory
import com.srain.cube.request.JsonData
import thread.pool.SimpleAsyncTask

/**
 * "forbidUserChat" push: the chat with a user is locked. ShowDialogTask reads user, forbidUrl,
 * forbidType and opportunity from [data] on the main thread, against the current activity.
 */
class LockConversationPush(jsonData: JsonData) : ServerPushBaseEvent(jsonData) {

    @JvmField
    val data: JsonData = jsonData

    override fun takeAction() {
        BackendFactory.getInstance().fragment?.let {
            SimpleAsyncTask.postToMain(ShowDialogTask(this, it))
        }
        setComplete()
    }
}
