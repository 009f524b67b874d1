/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the order of a message search's
 * results, oldest first (ASC) or newest first (DESC).
 */
package com.netease.nimlib.sdk.msg.model;

public enum SearchOrderEnum {
    ASC,
    DESC
}
