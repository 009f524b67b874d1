package tracker

import analytics.AnalyticsEvent
import com.obvovik.app.log.AppLogClient
import com.srain.cube.request.JsonData

/** Logs a paid gift the user is about to buy, under the sender's uid, to the app log. */
object GiftUidRequester {
    @JvmStatic
    fun report(uid: String?, data: JsonData) {
        val event = AnalyticsEvent("GiftUidRequester")
        event.put("uid", uid ?: "")
        event.put("data", data.toString())
        AppLogClient.instance.log(event)
    }
}
