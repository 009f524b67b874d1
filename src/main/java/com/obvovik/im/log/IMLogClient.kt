/*
 * A log client that reports under the name "im-service"; getInstance returns one shared instance,
 * created on first use.
 */
package com.obvovik.im.log

import com.obvovik.base.log.BaseLogClient

class IMLogClient : BaseLogClient() {

    companion object {

        private val instance3 = lazy { IMLogClient() }

        fun getInstance() = instance3.value

    }

    override fun clientName() = "im-service"
}
