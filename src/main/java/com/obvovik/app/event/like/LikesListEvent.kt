/*
 * Event carrying a total count and a flag to hide a view.
 */
package com.obvovik.app.event.like

import com.obvovik.base.event.EventWithRequestTag

class LikesListEvent(requestTag: Any, val totalNum: Int, val hideView: Boolean) :
    EventWithRequestTag(requestTag)
