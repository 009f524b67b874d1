/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): progress of the data sync
 * that follows a login.
 */
package com.netease.nimlib.sdk.auth.constant;

public enum LoginSyncStatus {
    BEGIN_SYNC, SYNC_COMPLETED
}
