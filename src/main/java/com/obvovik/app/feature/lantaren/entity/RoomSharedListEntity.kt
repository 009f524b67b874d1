/*
 * Wraps a share-user list in which both the list and each entry may be null.
 */
package com.obvovik.app.feature.lantaren.entity

import androidx.annotation.Keep

@Keep
data class RoomSharedListEntity(
    val shareUsers: List<RoomShareUser?>? = null
) {
    companion object {
        const val FOLLOWERS = "followers"
        const val FRIENDS = "friends"
        const val FOLLOWING = "following"
    }
}
