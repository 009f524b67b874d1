package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseEvent;

/** The photo in the album slot being edited was deleted. */
public class UserDeletePhotoEvent extends BaseEvent {
}
