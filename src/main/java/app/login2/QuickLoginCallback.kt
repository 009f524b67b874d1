/*
 * Handles the token login response. On success it logs the code and turns the data object into a
 * LoginEvent, always with remember false, for onRequestFinish to post. Every failure posts a
 * QuickLoginFailEvent. Error code 220002 with a live current activity also opens the
 * authentication screen. The analytics log is written only on the other failure path.
 */
package app.login2

import android.os.Bundle
import appengine.BackendFactory
import com.srain.cube.request.CustomNetworkException
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.login.LoginEvent
import com.obvovik.app.event.login.QuickLoginFailEvent
import com.obvovik.app.router.Router
import app.request.OriginDataCallback
import analytics.AnalyticsTracker

class QuickLoginCallback(private val extra: String, private val user: Any) : OriginDataCallback<Any?, Any?> {

    override fun onRequestFail(failData: FailData) {
        // A FailData without an exception throws NullPointerException here.
        val e = failData.exception!!
        val activity = BackendFactory.getInstance().fragment
        // The activity must be neither destroyed nor finishing before routing to it; otherwise
        // even code 220002 takes the plain failure path.
        if (e is CustomNetworkException && activity != null && !activity.isDestroyed && !activity.isFinishing
                && e.code == 220002) {
            Router.getInstance().openAuthentication(activity, extra)
            // This path passes an extra false to the fail event and logs nothing to analytics.
            QuickLoginFailEvent(user, extra, false).fail(failData).post()
        } else {
            QuickLoginFailEvent(user, extra).fail(failData).post()
            val exception = e.toString()
            val bundle = Bundle().apply {
                putString("login_type", "token")
                putString("login_result", exception)
            }
            AnalyticsTracker.getInstance().logEvent("login_status", bundle)
            AnalyticsTracker.getInstance().flush()
        }
    }

    override fun onRequestFinish(data: Any?) {
        val event = data as LoginEvent?
        event?.post()
    }

    override fun processOriginData(o: Any?): Any? {
        o as JsonData
        val json = o.optJson("data")
        val loginCode = o.optString("code")
        val bundle = Bundle().apply {
            putString("login_type", "token")
            putString("login_result", loginCode)
        }
        AnalyticsTracker.getInstance().logEvent("login_status", bundle)
        AnalyticsTracker.getInstance().flush()
        // A missing data object throws after the code has been logged.
        return LoginEvent(user, json!!, false)
    }
}
