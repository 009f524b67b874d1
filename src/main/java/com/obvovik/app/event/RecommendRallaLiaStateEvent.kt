/*
 * Field-less event type; subscribers distinguish it only by class.
 */
package com.obvovik.app.event

import com.obvovik.base.event.BaseEvent

class RecommendRallaLiaStateEvent : BaseEvent()
