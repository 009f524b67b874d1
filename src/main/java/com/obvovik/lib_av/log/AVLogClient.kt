/*
 * Names this log client "av-service" and exposes one lazily created shared instance for the AV
 * code.
 */
package com.obvovik.lib_av.log

import com.obvovik.base.log.BaseLogClient

class AVLogClient : BaseLogClient() {

    override fun clientName(): String {
        return "av-service"
    }

    companion object {
        val instance: AVLogClient by lazy { AVLogClient() }
    }
}
