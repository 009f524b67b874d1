/*
 * Marker event with no data; its type alone is the signal.
 */
package com.obvovik.app.feature.lantaren.entity.game

import androidx.annotation.Keep
import com.obvovik.base.event.BaseEvent

@Keep
class RequestGamePageCloseEvent : BaseEvent()
