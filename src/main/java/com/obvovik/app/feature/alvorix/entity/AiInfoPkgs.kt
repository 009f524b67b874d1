package com.obvovik.app.feature.alvorix.entity

/** The data of GET_AI_INFO_PKG: the packages. */
class AiInfoPkgs {
    var infoItems: List<AiInfoPkg?>? = null
}
