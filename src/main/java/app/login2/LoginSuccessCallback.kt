/*
 * Handles the cellphone login response. processOriginData logs the result code and wraps the
 * response's data object in a LoginEvent, which onRequestFinish then posts. On failure only the
 * exception text is logged and no event is posted.
 */
package app.login2

import android.os.Bundle
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.login.LoginEvent
import app.request.OriginDataCallback
import analytics.AnalyticsTracker

class LoginSuccessCallback(private val loginUser: Any?, private val remember: Boolean) :
        OriginDataCallback<Any?, Any?> {

    override fun onRequestFail(failData: FailData) {
        val exception = failData.exception.toString()
        val bundle = Bundle().apply {
            putString("login_type", "cellphone")
            putString("login_result", exception)
        }
        AnalyticsTracker.getInstance().logEvent("login_status", bundle)
        AnalyticsTracker.getInstance().flush()
    }

    override fun onRequestFinish(data: Any?) {
        val event = data as LoginEvent?
        event?.post()
    }

    override fun processOriginData(o: Any?): Any? {
        // A response that is not JsonData throws ClassCastException here.
        o as JsonData
        val json = o.optJson("data")
        val loginCode = o.optString("code")
        val bundle = Bundle().apply {
            putString("login_type", "cellphone")
            putString("login_result", loginCode)
        }
        AnalyticsTracker.getInstance().logEvent("login_status", bundle)
        AnalyticsTracker.getInstance().flush()
        // A response without a data object throws here, after the analytics event has already been
        // logged and flushed.
        return LoginEvent(loginUser, json!!, remember)
    }
}
