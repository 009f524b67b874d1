package applogconfig;

import com.obvovik.config.AppConfig;

import app.dispatch2.DevModeChecker;

/**
 * Settings of the DataRanger AppLog SDK: report host, app id and whether its console log is on.
 */
public final class AppLogSettings {
    /** Report host without a trailing slash; the /service/2/... paths are appended to it. */
    public static final String host = trimSlash(AppConfig.dataRangerReportUrl());
    public static final String appId = AppConfig.dataRangerAppId();
    public static final boolean logEnabled = DevModeChecker.isDebugBuild();

    private static String trimSlash(String url) {
        if (url == null) {
            return "";
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
