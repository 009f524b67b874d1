package com.obvovik.app.event.recruit;

import com.obvovik.base.event.BaseEvent;

/** Asks listeners to reload the user's extend data (missions and the like). */
public class RefreshExtendsEvent extends BaseEvent {
}
