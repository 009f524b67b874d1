package apihost;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obvovik.config.AppConfig;

import app.chat.MessageUtils;
import app.dispatch2.DevModeChecker;

/**
 * API hosts: the built-in default, a host forced from the dev-mode launch preferences, and the
 * host currently in use (AppConfig2 replaces it with one picked from the remote config).
 */
public final class ApiHostConfig {
    /** Host typed into the dev tools; empty outside dev mode or when none is set. */
    public static final String presetHost = readPresetHost();
    /** Built-in host of this build, https, before any remote config is read. */
    public static final String defaultHost = TextUtils.isEmpty(presetHost) ? "https://" + AppConfig.host() : presetHost;
    /** Host the token requests go to; it stays on the built-in host when the API host moves. */
    public static final String tokenHost = defaultHost;
    public static volatile String host = defaultHost;

    private static String readPresetHost() {
        if (!DevModeChecker.isDevMode()) {
            return "";
        }
        SharedPreferences prefs = MessageUtils.getLaunchPrefs();
        String preset = prefs == null ? "" : prefs.getString("key_dev_mode_host", "");
        if (TextUtils.isEmpty(preset)) {
            return "";
        }
        return preset.startsWith("http://") || preset.startsWith("https://") ? preset : "https://" + preset;
    }
}
