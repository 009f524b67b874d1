/*
 * Defines a log client named "network-service" whose shared instance is exposed as a lazy holder.
 */
package com.obvovik.app.log

import com.obvovik.base.log.BaseLogClient

class NetworkLogClient : BaseLogClient()
{
    override fun clientName(): String
    {
        return "network-service";
    }

    companion object {
        /**
         * JvmField exposes the Lazy itself as a static field, so Java callers read the field and
         * call getValue.
         */
        @JvmField
        val instanceLazy: Lazy<NetworkLogClient> = lazy { NetworkLogClient() }
    }
}
