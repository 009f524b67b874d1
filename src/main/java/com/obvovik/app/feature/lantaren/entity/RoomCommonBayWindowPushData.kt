/*
 * Payload for a bay-window push, kept from shrinking, with every field defaulted so it can be
 * built from partial data.
 */
package com.obvovik.app.feature.lantaren.entity

import androidx.annotation.Keep

@Keep
data class RoomCommonBayWindowPushData(
    val giftName: String? = null,
    val prizeCoin: Int? = null,
    val multiple: Int? = null,
    val diamonds: Int? = null,
    val boxIcon: String? = null,
    val showPermission: String? = "",
    val isFromGame: Boolean = false
)
