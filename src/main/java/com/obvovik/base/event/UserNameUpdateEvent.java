/*
 * Plain event carrying the User passed to its constructor, posted through BaseEvent.
 */
package com.obvovik.base.event;

import com.obvovik.base.model.User;

/**
 * 用户姓名修改事件
 */
public class UserNameUpdateEvent extends BaseEvent {

    public final User user;

    public UserNameUpdateEvent(User user) {
        this.user = user;
    }
}
