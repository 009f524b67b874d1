/*
 * Chat onboarding start event for a phase, posted with either a uid or a view attached.
 */
package com.obvovik.app.events.user.onboarding.chat

import android.view.View
import camera.Logger2
import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.base.event.BaseEvent

class OnboardingInChatStarter(
    val phase: OnboardingPhase
) : BaseEvent() {

    var uid: String? = null

    var view: View? = null

    fun postWithUid(uid: String){
        this.uid = uid
        // Calls the base post directly, skipping the debug log in the override below.
        super.post()
    }

    fun postWithView(view: View){
        this.view = view
        // Same direct base post, so nothing is logged.
        super.post()
    }

    override fun post() {
        Logger2.debug("user-new-girl", "starter post: $this")
        super.post()
    }

    override fun toString(): String {
        return "AlvoRixGuideInChatStarter(stage=$phase, uid='$uid', view=$view)"
    }

}
