/*
 * A serializable holder for a trial list and its button and content text, each of which may be
 * null.
 */
package com.obvovik.lanling.feature.videocall.model

import java.io.Serializable

data class VideoTrialDialogEntity (
    val result:ArrayList<VideoTrialEntity>?,
    val buttonText:String?,
    val contentText:String?
) :Serializable
