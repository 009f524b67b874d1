/*
 * Carries no data; receivers react to its type alone.
 */
package com.obvovik.app.event.login

import com.obvovik.base.event.BaseEvent

class LoginCodeClickBackEvent : BaseEvent()
