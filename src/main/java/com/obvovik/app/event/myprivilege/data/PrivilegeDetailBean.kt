/*
 * Mutable Serializable bean of nullable fields, all starting null, with no logic of its own.
 */
package com.obvovik.app.event.myprivilege.data

import java.io.Serializable

class PrivilegeDetailBean : Serializable {
    var type: String? = null

    var icon: String? = null

    var title: String? = null

    var value: String? = null

    var buttonDesc: String? = null

    var revice: Boolean? = null

    var operation: String? = null

    var desc: String? = null

    /**
     * String constants that type or operation values can be compared against. Nothing in the bean
     * enforces that the fields hold one of them.
     */
    companion object {
        const val SWITCH_TYPE = "switch"
        const val LOOK_VISIT = "visitor"
        const val COIN_GIFT = "receiveCoins"
        const val BUTTON_TYPE = "button"
        const val REQUEST = "request"
    }
}
