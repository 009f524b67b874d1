package com.obvovik.app.events.user.onboarding.conversion;

import com.obvovik.base.event.BaseEvent;

/** The chat onboarding with this uid ended, so its conversation leaves the list. */
public class OnboardingEndInConversionEvent extends BaseEvent {
    public final String uid;

    public OnboardingEndInConversionEvent(String uid) {
        this.uid = uid;
    }
}
