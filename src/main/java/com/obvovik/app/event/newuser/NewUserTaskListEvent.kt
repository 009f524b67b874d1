package com.obvovik.app.event.newuser

import com.obvovik.base.event.BaseJsonEvent
import com.srain.cube.request.JsonData

/** The new user's task list; each task keeps its place in the list and its JSON. */
class NewUserTaskListEvent(requestTag: Any?, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {

    class Task(val index: Int, val data: JsonData)

    companion object {
        @JvmStatic
        fun parse(event: NewUserTaskListEvent, data: JsonData, index: Int): Task = Task(index, data)
    }
}
