/*
 * Runnable that logs an "init-multi-process-async" analytics event whose "total-time" timer is
 * started and then ended right away.
 */
package app.util

import android.content.Context
import com.obvovik.base.log.AppPerformanceLogClient
import analytics.AnalyticsEvent

class MultiProcessInitTask(private val context: Context) : Runnable {
    override fun run() {
        val event = AnalyticsEvent("init-multi-process-async")
        //cost time.
        event.start("total-time")
        //addTiming统计
        event.end("total-time")
        AppPerformanceLogClient.instance.log(event)
    }
}
