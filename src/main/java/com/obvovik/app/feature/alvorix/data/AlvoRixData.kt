package com.obvovik.app.feature.alvorix.data

import com.obvovik.app.feature.alvorix.entity.RecruitInfoEntity

/**
 * Process-wide cache of the AlvoRix recruit (new-user mission) state last sent by the server.
 */
object AlvoRixData {
    @JvmStatic
    @Volatile
    var recruitInfo: RecruitInfoEntity? = null
}
