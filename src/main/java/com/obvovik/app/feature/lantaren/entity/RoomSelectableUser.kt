/*
 * Pairs a RoomShareUser with a mutable checked flag, unchecked by default.
 */
package com.obvovik.app.feature.lantaren.entity

import androidx.annotation.Keep

@Keep
data class RoomSelectableUser(val user:RoomShareUser, var checked: Boolean = false)
