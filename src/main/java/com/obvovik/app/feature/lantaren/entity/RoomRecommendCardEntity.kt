/*
 * Every field is nullable and has a default, so an empty instance is valid.
 */
package com.obvovik.app.feature.lantaren.entity

import androidx.annotation.Keep

@Keep
data class RoomRecommendCardEntity(
    val haveRecommend: Boolean? = false,
    val cardMessage: RecommendCardMessageEntity? = null,
    val roomId: String? = null
)
