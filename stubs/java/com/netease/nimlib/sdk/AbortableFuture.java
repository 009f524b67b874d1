/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the pending result of an SDK
 * request that could be called off (no caller does so), handed to the callback set on it.
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
}
