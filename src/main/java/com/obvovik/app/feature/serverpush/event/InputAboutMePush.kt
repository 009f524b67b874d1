/*
 * Handles a push by reading the soliloquy text up front. At the current fragment's onResume it
 * posts a ShowDialogTask for that fragment and text to the main thread, and it completes
 * immediately.
 */
package com.obvovik.app.feature.serverpush.event

import app.action.ShowDialogTask
import appengine.BackendFactory
import com.srain.cube.request.JsonData
import thread.pool.SimpleAsyncTask
import app.push2.ServerPushBaseEvent
import util.scope

class InputAboutMePush(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {

    override fun takeAction() {
        val tips = jsonData.optString("soliloquy")

        BackendFactory.getInstance().fragment?.let { fragment ->
            fragment.scope().onResume {
                SimpleAsyncTask.postToMain(ShowDialogTask(fragment, tips))
            }
        }

        setComplete()
    }
}
