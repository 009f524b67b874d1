package com.obvovik.app.feature.lantaren.entity

/**
 * Roles of a user in a party room, with the lowercase name the server uses for each.
 */
enum class RoomRole(val roleName: String) {
    OWNER("owner"),
    ADMINISTRATOR("administrator"),
    MEMBER("member"),
    AUDIENCE("audience");

    companion object {
        @JvmStatic
        fun of(name: String?): RoomRole? = values().firstOrNull { it.roleName.equals(name, ignoreCase = true) }
    }
}
