package com.obvovik.app.event.conversation;

import com.obvovik.base.event.BaseEvent;

/** Asks the conversation list to reload, e.g. after the interested-you list changed. */
public class RefreshInterestsListEvent extends BaseEvent {
}
