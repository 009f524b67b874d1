/*
 * Building this event logs out immediately; the callback passed to AppHelper.logout opens login in
 * a new task.
 */
package com.obvovik.app.event.login

import com.srain.cube.request.JsonData
import com.obvovik.app.app.AppHelper
import com.obvovik.app.router.Router
import com.obvovik.base.event.BaseJsonEvent

class LogoutEvent(requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    init {
        AppHelper.logout { Router.getInstance().openLoginNewTask() }
    }
}
