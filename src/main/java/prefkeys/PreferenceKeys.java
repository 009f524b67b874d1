package prefkeys;

/**
 * MMKV keys of app-wide flags, and the suffix that turns a global key into the current user's key.
 */
public final class PreferenceKeys {
    /**
     * Appended to a global key to get the per-user key, e.g. "_1001"; empty until a user's keys are
     * set up.
     */
    public static String userPrefix = "";

    public static final class MmkvKeys {
        public static final String keyFirstLaunch = "key_first_launch";
        public static final String keySecondLaunch = "key_second_launch";

        private MmkvKeys() {
        }
    }

    private PreferenceKeys() {
    }
}
