package app.util

import android.content.Context
import com.obvovik.base.log.AppPerformanceLogClient
import kj.ForegroundComponent
import zj.AnalyticsEvent

class MultiProcessInitTask(private val context: Context) : ForegroundComponent {
    /**
     * Only logs an event with a total-time tag and timing; no other work runs here.
     */
    override fun run() {
        val event = AnalyticsEvent("init-multi-process-async")
        //cost time.
        event.addTag("total-time")
        //addTiming统计
        event.addTiming("total-time")
        AppPerformanceLogClient.getInstance().log(event)
    }
}
