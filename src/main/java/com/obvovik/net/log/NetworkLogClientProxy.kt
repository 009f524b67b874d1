package com.obvovik.net.log

import analytics.AnalyticsEvent
import analytics.AnalyticsSink as AnalyticsLogger

class NetworkLogClientProxy : AnalyticsLogger{

  override fun log(event: AnalyticsEvent) {
    // Events logged while logClient is null are dropped, not queued.
    logClient?.log(event)
  }

  companion object {
    @JvmField
    var logClient: AnalyticsLogger? = null
    val instance: NetworkLogClientProxy by lazy { NetworkLogClientProxy() }
  }
}
