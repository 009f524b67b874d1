package com.obvovik.app.event.conversation;

import com.obvovik.base.event.BaseEvent;
import com.obvovik.base.model.User;
import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

/** The users who visited the current user's profile, for the conversation list's entrance. */
public class VisitorsListEvent extends BaseEvent {
    public final List<User> list;

    public VisitorsListEvent(List<User> list) {
        this.list = list;
    }

    /** Reads the users of the response's "list" array. */
    public static VisitorsListEvent fromJson(JsonData data) {
        List<User> users = new ArrayList<>();
        for (JsonData item : data.optJson("list").toList()) {
            users.add(User.fromJson(item));
        }
        return new VisitorsListEvent(users);
    }
}
