/*
 * Holds an optional string-to-string map, which is null when none is given.
 */
package com.obvovik.app.feature.lantaren.entity

import androidx.annotation.Keep

@Keep
data class RoomOpenStatus(
    val uidAndRoomId:Map<String, String>? = null
)
