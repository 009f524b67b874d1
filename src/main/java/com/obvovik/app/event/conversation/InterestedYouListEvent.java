package com.obvovik.app.event.conversation;

import com.obvovik.base.event.BaseEvent;
import com.obvovik.base.model.User;

import java.util.List;

/** The users who are interested in the current user, for the conversation list's entrance. */
public class InterestedYouListEvent extends BaseEvent {
    public final List<User> list;

    public InterestedYouListEvent(List<User> list) {
        this.list = list;
    }
}
