/*
 * Builds three api endpoint urls once, when the class is loaded, from an https host plus the /api
 * base.
 */
package app.chat.url;

import android.content.SharedPreferences;
import android.text.TextUtils;

import api.ApiConfig;
import app.chat.MessageUtils;
import app.dispatch2.DevModeChecker;

public final class ChatUrls {
    public static final String tokenRefreshUrl;
    public static final String chatInfoListUrl;
    public static final String createChatUrl;

    static {
        SharedPreferences preferences = MessageUtils.getLaunchPrefs();
        String debugHost = "";
        if (preferences != null) {
            debugHost = MessageUtils.getLaunchPrefs().getString("key_dev_mode_host","");
        }

        // in dev mode a host saved in preferences replaces the default one
        String host = String.format("%s://%s", "https",
                (!DevModeChecker.isDevMode() || TextUtils.isEmpty(debugHost)) ? ApiConfig.host : debugHost);

        String base = host + "/api";
        tokenRefreshUrl = base + "/im/token-refresh";
        chatInfoListUrl = base + "/polaris/chat-info-list";
        createChatUrl = base + "/im/create-chat";
    }
}
