/*
 * Event that carries the user whose avatar changed; User.tryToUpdateFrom posts it.
 */
package com.obvovik.base.event;

import com.obvovik.base.model.User;

/**
 * 用户头像修改事件
 */
public class UserAvatarUpdateEvent extends BaseEvent {

    public final User user;

    public UserAvatarUpdateEvent(User user) {
        this.user = user;
    }
}
