/*
 * Lazily builds, once per process, a User-Agent string from a fixed app name and version, the
 * analytics channel id (or "default") and the device build fields.
 */
package com.obvovik.app.common.config

import analytics.AnalyticsTracker
import android.os.Build
import java.util.Locale

object HeaderConfig {

    val userAgent: String by lazy {
        String.format(
            Locale.CHINA,
            "%s/%s %s (%s, %s, %s; %d)",
            "Right-Android",
            "1.69.0",
            AnalyticsTracker.getInstance().channelId ?: "default",
            Build.MANUFACTURER,
            Build.MODEL,
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT
        )
    }

}
