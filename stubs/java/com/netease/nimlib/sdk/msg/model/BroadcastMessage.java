/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): a broadcast message sent to
 * every user of the app, with the getters the app reads.
 */
package com.netease.nimlib.sdk.msg.model;

public interface BroadcastMessage {
    long getId();

    String getFromAccount();

    long getTime();

    String getContent();
}
