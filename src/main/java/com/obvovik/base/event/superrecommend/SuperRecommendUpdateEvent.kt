/*
 * Event type with no payload; subscribers react to its type alone.
 */
package com.obvovik.base.event.superrecommend

import com.obvovik.base.event.BaseEvent

class SuperRecommendUpdateEvent: BaseEvent()
