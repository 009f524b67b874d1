package com.obvovik.app.events.user.onboarding.conversion;

import com.obvovik.base.event.BaseEvent;

/** The first-chat guide dialog was requested, so no guide is pending any more. */
public class OnboardingFirstChatInConversionDialogRequestedEvent extends BaseEvent {
}
