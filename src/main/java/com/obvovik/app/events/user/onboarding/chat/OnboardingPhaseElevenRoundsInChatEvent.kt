/*
 * Onboarding view event at CHAT_ELEVEN_ROUNDS wrapping exactly one rect, which gets the whole
 * per-rect byte budget on post.
 */
package com.obvovik.app.events.user.onboarding.chat

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.entity.alvorix.GuideRect
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent

class OnboardingPhaseElevenRoundsInChatEvent(rect: GuideRect)
    : AbstractOnboardingViewEvent(OnboardingPhase.CHAT_ELEVEN_ROUNDS.value, arrayListOf(rect))
