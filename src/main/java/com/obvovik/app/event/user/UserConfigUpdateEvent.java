package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseEvent;

/** Signals that the user's configuration changed. */
public class UserConfigUpdateEvent extends BaseEvent {
}
