package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseEvent;

/** Asks the profile screen to fetch the user extend data again. */
public class UpdateUserExtendEvent extends BaseEvent {
}
