/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the callback of an SDK request.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
