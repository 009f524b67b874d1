/*
 * Event whose only member is an optional Runnable action, null by default.
 */
package com.obvovik.lib_av

import androidx.annotation.Keep

import com.obvovik.base.event.BaseEvent

@Keep
class ExitLantaRenScreen2FamilyActivityEvent(val action: Runnable? = null): BaseEvent() {

}
