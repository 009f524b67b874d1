/*
 * Event carrying a request tag and the uid of an account to remove.
 */
package com.obvovik.app.event.login

import androidx.annotation.Keep
import com.obvovik.base.event.BaseEvent

@Keep
data class RemoveRelatedAccountEvent(
    val requestTag: Any,
    val uid: String,
) : BaseEvent()
