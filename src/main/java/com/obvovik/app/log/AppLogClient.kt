/*
 * Provides one lazily created AppLogClient shared through the companion, whose log client name is
 * "app-service".
 */
package com.obvovik.app.log

import com.obvovik.base.log.BaseLogClient

class AppLogClient : BaseLogClient()
{
    companion object InstanceProvider {
        /**
         * The default lazy is synchronized, so concurrent first calls still build a single
         * instance.
         */
        private val lazyInstance = lazy { AppLogClient() };

        val instance : AppLogClient
            get() = lazyInstance.value;
    }

    override fun clientName(): String
    {
        return "app-service"
    }
}
