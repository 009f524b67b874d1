package rtc;

/**
 * ByteDance RTC app ids, one per server environment, filled in from the native config at startup.
 */
public final class ServerConstants {
    public static String BYTEDANCE_DEV_RTC_APP_ID;
    public static String BYTEDANCE_QA_RTC_APP_ID;
    public static String BYTEDANCE_PRE_RTC_APP_ID;
    public static String BYTEDANCE_PROD_RTC_APP_ID;

    private ServerConstants() {
    }
}
