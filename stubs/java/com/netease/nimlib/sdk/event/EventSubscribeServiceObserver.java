/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): registration of listeners for
 * subscribed events (such as online status), obtained from
 * NIMClient.getService(EventSubscribeServiceObserver.class). register true adds the observer,
 * false removes it.
 */
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.List;

public interface EventSubscribeServiceObserver {
    void observeEventChanged(Observer<List<Event>> observer, boolean register);
}
