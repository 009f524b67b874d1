/*
 * Onboarding step state parsed once from JSON, with checks on the step number and on the request
 * tag.
 */
package com.obvovik.app.events.user.onboarding

import androidx.annotation.Keep
import com.srain.cube.request.JsonData
import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.base.event.BaseJsonEvent

@Keep
class OnboardingPauseJsonEvent(val requestTag: Any, jsonData: JsonData) : BaseJsonEvent(requestTag, jsonData) {
    val showGuide: Boolean = jsonData.optBoolean("showGuide")
    val stage: Int = jsonData.optInt("curStep", 0)
    val toUid: String = jsonData.optString("toUid")

    fun isFirst(): Boolean  {
        return stage == OnboardingPhase.CONVERSION_FIRST_CHAT.value
    }
    fun  needShowGuide(): Boolean{
         // Depends only on stage, not on the showGuide field.
         return stage > 0
    }

    fun fromServer(): Boolean {
        // Only a tag equal to the string "push" gives false; any other tag, including non-strings,
        // gives true.
        return "push" != requestTag
    }

    override fun post() {
        super.post()
    }

    override fun toString(): String {
        return "AlvoRixGuideJsonEvent(requestTag=$requestTag, showGuide=$showGuide, stage=$stage, toUid='$toUid')"
    }

}
