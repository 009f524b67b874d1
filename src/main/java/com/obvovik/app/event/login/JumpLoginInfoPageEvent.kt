/*
 * Event asking to move to the login info page, with a back flag.
 */
package com.obvovik.app.event.login

import com.obvovik.base.event.BaseEvent

class JumpLoginInfoPageEvent(val isBack: Boolean) : BaseEvent()
