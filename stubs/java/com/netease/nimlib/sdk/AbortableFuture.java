/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the pending result of an SDK
 * request, handed to the callback set on it.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
