/*
 * A serializable trial list with an optional message; result is var, so it can be replaced.
 */
package com.obvovik.lanling.feature.videocall.model

import java.io.Serializable

data class VideoTrialListEntity(
        var result: ArrayList<VideoTrialEntity>?,
        val msg: String? = null
) :Serializable
