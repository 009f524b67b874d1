/*
 * Exposes configuration strings whose values live in native code rather than in Java. Every
 * accessor is a static native method bound to the library loaded when the class is first
 * initialized, so no value can be read or changed from this source.
 */
package com.obvovik.config;

public class AppConfig {

    static {
        // This runs once, on first use of the class, and must finish before any accessor is
        // called. If the library cannot be found, class initialization fails with
        // UnsatisfiedLinkError, and later uses of the class fail with NoClassDefFoundError.
        System.loadLibrary("keys");
    }

    /**
     * Each accessor takes no arguments and is resolved through JNI against the loaded library. A
     * method with no matching native symbol throws UnsatisfiedLinkError when it is first called.
     */
    public native static String appKey();

    public native static String adjustId();

    public native static String appsflyersId();

    public native static String host();

    public native static String envKey();

    public native static String envCpToken();

    public native static String dataRangerAppId();

    public native static String dataRangerReportUrl();

    public native static String bytedanceQaRtcAppId();

    public native static String bytedancePreRtcAppId();

    public native static String bytedanceProdRtcAppId();

    public native static String bytedanceDevRtcAppId();

    public native static String agoraDevAppId();

    public native static String agoraTestAppId();

    public native static String agoraPreAndPordAppId();

    public native static String neteaseDevMsgEnv();

    public native static String neteaseProdMsgEnv();

    public native static String neteasePreMsgEnv();

    public native static String neteaseQaMsgEnv();

    public native static String neteaseDevAppKey();

    public native static String neteasePreAppKey();

    public native static String neteaseProdAppKey();

    public native static String neteaseQaAppKey();

    public native static String aliyunSlsAccessKeyId();

    public native static String aliyunSlsAccessKeySecret();

    public native static String aliyunSlsProjectName();

    public native static String pgyer_shortcut_url();

    public native static String aliyunOssAccessKeyId();

    public native static String aliyunOssAccessKeySecret();

    public native static String aliyunOssEndpoint();

    public native static String aliyunOssEndpointDevOrTest();

    public native static String aliyunOssEndpointPreOrProd();

    public native static String aliyunHttpDnsAccountId();

    public native static String googleSignIdToken();

    public native static String cosmosBeautyLicense();
}
