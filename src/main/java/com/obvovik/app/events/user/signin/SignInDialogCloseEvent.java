package com.obvovik.app.events.user.signin;

import com.obvovik.base.event.BaseEvent;

/** SignInInfoDialog was left through its "view history" button. */
public class SignInDialogCloseEvent extends BaseEvent {
}
