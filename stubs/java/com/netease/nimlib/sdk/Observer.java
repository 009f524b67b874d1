/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): a listener for SDK events.
 */
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
