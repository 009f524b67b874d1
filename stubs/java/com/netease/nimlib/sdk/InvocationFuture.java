/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the pending result of an SDK
 * request; the callback set on it hears the outcome, whether it is set before or after it comes.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
