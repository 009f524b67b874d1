package com.obvovik.lib_av

import androidx.annotation.Keep

import com.obvovik.base.event.BaseEvent

/**
 * fromSomewhere2WelvoTix hands its pending action here; action defaults to null.
 */
@Keep
class ExitFamilyScreenActivityEvent(val action: Runnable? = null): BaseEvent()
