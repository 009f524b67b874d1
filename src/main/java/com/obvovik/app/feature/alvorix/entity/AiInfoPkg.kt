package com.obvovik.app.feature.alvorix.entity

/** One AI photo package of GET_AI_INFO_PKG's infoItems: its avatar and its photos. */
class AiInfoPkg {
    var avatarUrl: String? = null
    var photoList: List<String>? = null
}
