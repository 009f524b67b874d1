package app.prefs;

/** MMKV keys of the user profile screen. */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static final class MmkvKeys {
        /** True when the user has more than two photos, the avatar counted. */
        public static final String hasMorePhotosKey = "key_has_more_photos";

        private MmkvKeys() {
        }
    }
}
