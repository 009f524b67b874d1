/*
 * Holds one user entry of a room share list. Text fields default to empty strings and the other
 * fields default to a new Any() object, so only age starts as null.
 */
package com.obvovik.app.feature.lantaren.entity

import androidx.annotation.Keep

@Keep
data class RoomShareUser(
    val age: Int? = null,
    val avatar: String? = "",
    val birthday: Any? = Any(),
    val country: Any? = Any(),
    val createTime: Any? = Any(),
    val deviceId: Any? = Any(),
    val familyBadgeIcon: Any? = Any(),
    val headFrame: Any? = Any(),
    val headPic: Any? = Any(),
    val id: String? = "",
    val imChatReceiveBg: Any? = Any(),
    val imChatSendBg: Any? = Any(),
    val name: String? = "",
    val nationalFlag: Any? = Any(),
    val nickName: String? = "",
    val platform: Any? = Any(),
    val sex: String? = "",
    val userPermissionValue: Any? = Any(),
    val userVestChannel: Any? = Any(),
    val vestChannel: Any? = Any()
) {
    /**
     * True only when sex is exactly "WOMAN". Null, empty or any other spelling or case gives
     * false.
     */
    val isFemale: Boolean
        get() = sex == "WOMAN"
}
