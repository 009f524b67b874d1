/*
 * Event that carries one sub-profession name, fixed at construction.
 */
package com.obvovik.app.event.user

import com.obvovik.base.event.BaseEvent

class UserProfessionSettleEvent(val subProfessionName: String) : BaseEvent()
