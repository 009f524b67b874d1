/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): registration of login
 * listeners, obtained from NIMClient.getService(AuthServiceObserver.class). register true adds the
 * observer, false removes it.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;

public interface AuthServiceObserver {
    /** Progress of the data sync that follows a login. */
    void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register);

    /** Changes of the connection status. */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
