package com.obvovik.app.events.user.onboarding.conversion;

import com.obvovik.base.event.BaseEvent;

/** The conversation list loaded the row of this user, so the first-chat guide can be checked. */
public class OnboardingFirstChatInConversionFindUserListLoadedEvent extends BaseEvent {
    public final String uid;

    public OnboardingFirstChatInConversionFindUserListLoadedEvent(String uid) {
        this.uid = uid;
    }
}
