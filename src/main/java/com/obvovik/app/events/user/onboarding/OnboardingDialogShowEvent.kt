/*
 * Carries no data; subscribers can only react to its type.
 */
package com.obvovik.app.events.user.onboarding

import com.obvovik.base.event.BaseEvent

class OnboardingDialogShowEvent : BaseEvent()  {

}
