/*
 * Onboarding view event at CHAT_DEEP_RELATIONSHIP_COMPLETED with no rects, so getFirstRect throws
 * and post only snapshots.
 */
package com.obvovik.app.events.user.onboarding.chat

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent

class OnboardingPhaseDeepRelationshipCompletedInChatEvent
    : AbstractOnboardingViewEvent(OnboardingPhase.CHAT_DEEP_RELATIONSHIP_COMPLETED.value, arrayListOf())
