/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): registration of login
 * listeners, obtained from NIMClient.getService(AuthServiceObserver.class). register true adds the
 * observer, false removes it. Sync events are LoginSyncStatus values in the SDK; that type is not
 * part of this stand-in, hence Observer<?>.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    /** Progress of the data sync that follows a login. */
    void observeLoginSyncDataStatus(Observer<?> observer, boolean register);

    /** Changes of the connection status. */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
