package com.obvovik.app.app

import analytics.AnalyticsTracker
import com.obvovik.app.util.extension.runAsync

/** The device facts that start-up gathers off the main thread for the event reports. */
object DeviceInitProcessor {
    fun initDeviceInfoAsync() {
        runAsync { AnalyticsTracker.getInstance().deviceId }
    }
}
