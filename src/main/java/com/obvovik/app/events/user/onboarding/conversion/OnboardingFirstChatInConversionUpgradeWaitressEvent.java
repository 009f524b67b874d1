package com.obvovik.app.events.user.onboarding.conversion;

import com.obvovik.base.event.BaseEvent;

/** The user was upgraded during onboarding; the first-chat guide points at this user's row. */
public class OnboardingFirstChatInConversionUpgradeWaitressEvent extends BaseEvent {
    public final String uid;

    public OnboardingFirstChatInConversionUpgradeWaitressEvent(String uid) {
        this.uid = uid;
    }
}
