package apiurls;

import android.content.SharedPreferences;
import android.support.v4.media.d_2;
import android.text.TextUtils;

import com.obvovik.config.AppConfig;

import app.chat.MessageUtils;
import app.dispatch2.DevModeChecker;

public final class ApiUrls {
    public static String curStepUrl;
    public static String completeStepUrl;
    public static String signInUrl;
    public static String signInHistoryUrl;
    public static final String giftListUrl;
    public static final String privatePhotoSeeUrl;
    public static final String adResourceListUrl;

    static {
        String devModeHost;
        SharedPreferences prefs = MessageUtils.getLaunchPrefs();
        if (prefs != null) {
            devModeHost = MessageUtils.getLaunchPrefs().getString("key_dev_mode_host", "");
        } else {
            devModeHost = "";
        }
        String host = String.format("", "https", !DevModeChecker.isDevMode() || TextUtils.isEmpty(devModeHost) ? AppConfig.host() : devModeHost);
        String baseUrl = d_2.o(host, "/api/polaris");
        curStepUrl = d_2.o(baseUrl, "/new-girl-guide/cur-step");
        completeStepUrl = d_2.o(baseUrl, "/new-girl-guide/complete-step");
        signInUrl = d_2.o(baseUrl, "/sign-in/sign-in");
        signInHistoryUrl = d_2.o(baseUrl, "/sign-in/history");
        giftListUrl = d_2.o(baseUrl, "/get-gift-list");
        privatePhotoSeeUrl = d_2.o(baseUrl, "/private-photo/see");
        adResourceListUrl = d_2.o(baseUrl, "/app-ad-resource/list");
    }
}
