/*
 * Reports a failed quick login for targetUid; showToast defaults to true.
 */
package com.obvovik.app.event.login

import androidx.annotation.Keep
import com.obvovik.base.event.BaseEvent

@Keep
data class QuickLoginFailEvent(
    val requestTag: Any,
    val targetUid: String,
    val showToast: Boolean = true,
) : BaseEvent()
