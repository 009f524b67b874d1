/*
 * Declares an event with no fields, so only its type carries meaning.
 */
package com.obvovik.app.event.videocall

import com.obvovik.base.event.BaseEvent

class DismissEvaluationEvent : BaseEvent()
