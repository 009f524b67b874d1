package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseEvent;

/** Signals that the user may now see more photos, so home pages reload. */
public class AccessMorePhotosEvent extends BaseEvent {
}
