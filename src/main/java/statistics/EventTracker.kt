package statistics

import analytics.AnalyticsTracker
import android.os.Bundle

/** An analytics event built step by step (newEvent, putParam) and sent through AnalyticsTracker. */
class EventTracker private constructor(private val name: String) {
    private val params = Bundle()

    fun send() = AnalyticsTracker.getInstance().logEvent(name, params)

    companion object {
        fun newEvent(name: String) = EventTracker(name)

        fun putParam(event: EventTracker, key: String, value: String) = event.params.putString(key, value)
    }
}
