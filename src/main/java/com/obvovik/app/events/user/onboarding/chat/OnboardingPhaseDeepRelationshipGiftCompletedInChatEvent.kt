/*
 * Rect-free onboarding view event reusing the CHAT_DEEP_RELATIONSHIP_GIFT stage, so its stage
 * equals the gift event's.
 */
package com.obvovik.app.events.user.onboarding.chat

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent

class OnboardingPhaseDeepRelationshipGiftCompletedInChatEvent
    : AbstractOnboardingViewEvent(OnboardingPhase.CHAT_DEEP_RELATIONSHIP_GIFT.value, arrayListOf())
