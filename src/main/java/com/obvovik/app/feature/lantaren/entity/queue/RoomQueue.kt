/*
 * Parses a room's microphone wait-queue payload into the viewer's lowercased identity, taken from
 * "extension", and an ordered list of queued members. Each member pairs a user with its own
 * identity string and its position in the list.
 */
package com.obvovik.app.feature.lantaren.entity.queue

import com.srain.cube.request.JsonData
import com.srain.cube.views.list.ListPositionedItemBase
import com.obvovik.app.feature.lantaren.entity.RoomRole
import com.obvovik.app.feature.lantaren.entity.SelfInfo
import com.obvovik.base.model.User
import java.util.Locale
import app.util3.AppUtils

class RoomQueue(data: JsonData) {

    class MicQueueMember(val user: User, val identity: String, id: Int) : ListPositionedItemBase(id) {
        fun canBeOpSeat(): Boolean {
            // Compares with role names as received, without lowercasing, unlike the queue-level
            // identity, so a member's identity must match the role name exactly.
            return identity == RoomRole.OWNER.roleName || identity == RoomRole.ADMINISTRATOR.roleName
        }

        override fun getViewType(): Int {
            return 0
        }
    }

    val waitList: List<MicQueueMember>
    val identity: String

    init {
        val extension = data.optJson("extension")
        val roleName = extension.optString("identity")
        // Lowercased with the device's default locale, so comparisons against this value need
        // lowercase names.
        val roleNameLower: String = roleName.lowercase(Locale.getDefault())
        identity = roleNameLower
        // Each entry's position in "waitList" becomes that member's list item id.
        waitList = AppUtils.filterJsonList(data.optJson("waitList")) { item, position ->
            MicQueueMember(User.fromJson(item.optJson("user")), item.optString("identity"), position)
        }
        val extensionType = data.optJson("extension")
        val type = extensionType.optString("state")
        val extensionSelfInfo = data.optJson("selfInfo")
        SelfInfo(extensionSelfInfo)
    }
}
