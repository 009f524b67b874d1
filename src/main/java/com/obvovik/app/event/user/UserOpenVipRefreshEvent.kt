/*
 * Event carrying the scene string it was created with, which stays mutable afterwards.
 */
package com.obvovik.app.event.user

import com.obvovik.base.event.BaseEvent

class UserOpenVipRefreshEvent : BaseEvent {
    var fromScene: String

    constructor(fromScene: String) : super() {
        this.fromScene = fromScene
    }
}
