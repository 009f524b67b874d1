package com.obvovik.net.log

import netlog.AnalyticsEvent
import netlog.AnalyticsLogger

class NetworkLogClientProxy : AnalyticsLogger{

  override fun log(event: AnalyticsEvent) {
    // Events logged while delegate is null are dropped, not queued.
    delegate?.log(event)
  }

  companion object {
    var delegate: AnalyticsLogger? = null
    val instance: NetworkLogClientProxy by lazy { NetworkLogClientProxy() }
  }
}
