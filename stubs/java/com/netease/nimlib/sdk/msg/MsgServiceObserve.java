/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): registration of message
 * listeners, obtained from NIMClient.getService(MsgServiceObserve.class). register true adds the
 * observer, false removes it.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;

public interface MsgServiceObserve {
    /** Status changes of sent and received messages. */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    /** Newly received messages, in batches. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);

    void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register);

    void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register);
}
