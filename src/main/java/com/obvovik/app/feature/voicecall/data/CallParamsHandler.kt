/*
 * Unwraps the data object of a call parameters response and hands it to a ValueConsumer. The
 * consumer runs on both outcomes, with the data on success or an empty JsonData map on failure, so
 * callers need no separate error path.
 */
package com.obvovik.app.feature.voicecall.data

import android.text.TextUtils

import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestDefaultHandler

import userdata.UserData

import logging.EventLogger

import callback.ValueConsumer

class CallParamsHandler(
    private val eventFrom: String?, private
    val toUid: String?, private val runnable: ValueConsumer<JsonData>
) : RequestDefaultHandler<JsonData, JsonData>() {
    override fun processOriginData(originData: JsonData): JsonData {
        return originData.optJson("data")
    }

    override fun onRequestFail(failData: FailData) {
        super.onRequestFail(failData)
        // Logs only when a non-empty eventFrom is given, recording the current user's uid, toUid
        // and the outcome.
        if (!TextUtils.isEmpty(eventFrom)) {
            EventLogger.logCallParamsRequest(UserData.instance.uid, toUid, eventFrom, "fail");
        }

        // Passes an empty map instead of null, so the consumer can read fields without a null
        // check.
        runnable.accept(JsonData.newMap());
    }

    override fun onRequestFinish(data: JsonData) {
        if (!TextUtils.isEmpty(eventFrom)) {
            EventLogger.logCallParamsRequest(UserData.instance.uid, toUid, eventFrom, "success");
        }

        runnable.accept(data)
    }
}
