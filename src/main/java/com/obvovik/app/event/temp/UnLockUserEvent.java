package com.obvovik.app.event.temp;

import com.obvovik.base.event.BaseEvent;

/** Posted (sticky) when the server lifts the user's chat lock; carries no fields. */
public class UnLockUserEvent extends BaseEvent {
}
