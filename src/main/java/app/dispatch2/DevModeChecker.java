package app.dispatch2;

import com.facebook.soloader.nativeloader.NativeLoaderDelegate;

/**
 * Answers which server environment and which kind of build the app runs as, from the environment
 * name in envKey ("dev", "qa", "pre"; anything else is production) and the developer switch
 * enabled. An instance also serves as the fallback native library loader, loading through
 * System.loadLibrary.
 */
public final class DevModeChecker implements NativeLoaderDelegate {
    public static boolean enabled;
    public static String envKey;

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDevMode() {
        return isEnv("dev");
    }

    public static boolean isDevEnv() {
        return isDevMode();
    }

    public static boolean isPre() {
        return isEnv("pre");
    }

    public static boolean isPreEnv() {
        return isPre();
    }

    public static boolean isProduction() {
        return !isEnv("dev") && !isEnv("qa") && !isEnv("pre");
    }

    /**
     * The environment name used to tag logs; "prod" when no other environment is set.
     */
    public static String getEnvTag() {
        return isProduction() ? "prod" : envKey.trim().toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * A build with the developer switch on, whatever server environment it talks to.
     */
    public static boolean isTestBuild() {
        return enabled;
    }

    /**
     * A build with the developer switch on that talks to a non-production server.
     */
    public static boolean isDebugBuild() {
        return enabled && !isProduction();
    }

    public static boolean isReleaseBuild() {
        return !enabled;
    }

    public static boolean isDebugMode() {
        return enabled || isDevMode();
    }

    /**
     * Developer-only toasts are shown only in debug mode.
     */
    public static boolean isToastDisabled() {
        return !isDebugMode();
    }

    private static boolean isEnv(String name) {
        String key = envKey;
        return key != null && name.equalsIgnoreCase(key.trim());
    }

    @Override
    public boolean loadLibrary(String shortName, int flags) {
        System.loadLibrary(shortName);
        return true;
    }

    /**
     * The system loader does not tell where it found a library.
     */
    @Override
    public String getLibraryPath(String libName) {
        return null;
    }

    @Override
    public int getSoSourcesVersion() {
        return 0;
    }
}
