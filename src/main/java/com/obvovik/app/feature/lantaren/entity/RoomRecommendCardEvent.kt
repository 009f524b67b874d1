/*
 * Wraps a RoomRecommendCardEntity in a BaseEvent subclass with value equality.
 */
package com.obvovik.app.feature.lantaren.entity

import com.obvovik.base.event.BaseEvent

data class RoomRecommendCardEvent(val data: RoomRecommendCardEntity) : BaseEvent()
