/*
 * Stage is fixed at 0 with an empty rect list, and the constructor is protected.
 */
package com.obvovik.app.events.user.onboarding.chat

import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent

class OnboardingPhaseQuickReplyInChatEvent protected constructor()
    : AbstractOnboardingViewEvent(0, arrayListOf()) {}
