/*
 * Singleton log client whose logstore, topic, tag and registry key are app-performance.
 */
package com.obvovik.base.log

class AppPerformanceLogClient : BaseLogClient() {

    companion object {
        val instance: AppPerformanceLogClient by lazy {
            AppPerformanceLogClient()
        }
    }

    override fun clientName(): String {
        return "app-performance"
    }
}
