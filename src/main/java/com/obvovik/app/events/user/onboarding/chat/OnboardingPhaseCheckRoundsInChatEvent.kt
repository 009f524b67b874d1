/*
 * Onboarding view event with stage fixed to CHAT_CHECK_ROUNDS; the caller supplies the rects,
 * which may number more than one.
 */
package com.obvovik.app.events.user.onboarding.chat

import com.obvovik.app.constants.chat.onboarding.OnboardingPhase
import com.obvovik.app.entity.alvorix.GuideRect
import com.obvovik.app.events.user.onboarding.AbstractOnboardingViewEvent

class OnboardingPhaseCheckRoundsInChatEvent(rects: ArrayList<GuideRect>)
    : AbstractOnboardingViewEvent(OnboardingPhase.CHAT_CHECK_ROUNDS.value, rects) {}
