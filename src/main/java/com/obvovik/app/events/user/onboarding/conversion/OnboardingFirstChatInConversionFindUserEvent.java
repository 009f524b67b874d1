package com.obvovik.app.events.user.onboarding.conversion;

import com.obvovik.base.event.BaseEvent;

/** The onboarding picked the user whose conversation the first-chat guide points at. */
public class OnboardingFirstChatInConversionFindUserEvent extends BaseEvent {
    public final String uid;

    public OnboardingFirstChatInConversionFindUserEvent(String uid) {
        this.uid = uid;
    }
}
