package api;

/**
 * Server and IM settings read from the native config at startup and kept for the rest of the
 * process.
 */
public final class ApiConfig {
    public static String host;
    public static String neteasePreMsgEnv;
    public static String neteaseProdMsgEnv;
    public static String neteaseDevAppKey;
    public static String neteaseQaAppKey;
    public static String neteasePreAppKey;
    public static String neteaseProdAppKey;
    public static String cosmosBeautyLicense;

    private ApiConfig() {
    }
}
