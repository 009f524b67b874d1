/*
 * Plain value holder for basic user fields, all nullable, with data-class equality.
 */
package com.obvovik.app.event

data class SimpleUser(
    val id: Int?,
    val name: String?,
    val avatar: String?,
    val sex: String?,
    val age: Int?
)
