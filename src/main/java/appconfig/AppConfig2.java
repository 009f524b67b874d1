package appconfig;

/**
 * Build and service settings the application fills in once at startup.
 */
public final class AppConfig2 {
    public static boolean devMode;
    public static boolean debugFlag;
    public static String serverHost;
    public static String buildChannel;
    public static String versionCode;
    public static String versionName;
    public static String appKey;
    public static String aliyunSlsAccessKeyId;
    public static String aliyunSlsAccessKeySecret;
    public static String aliyunSlsProjectName;

    private AppConfig2() {
    }
}
