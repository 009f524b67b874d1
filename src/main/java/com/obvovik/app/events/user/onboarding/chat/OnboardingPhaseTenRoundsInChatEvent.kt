/*
 * Rect-free onboarding view event at CHAT_TEN_ROUNDS; post only snapshots an attached view and
 * compresses no rects.
 */
package com.obvovik.app.events.user.onboarding.chat

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent

class OnboardingPhaseTenRoundsInChatEvent
    : AbstractOnboardingViewEvent(OnboardingPhase.CHAT_TEN_ROUNDS.value, arrayListOf())
