package prefs;

/**
 * MMKV keys and in-memory flags of the profile, backpack, match and pay screens.
 */
public final class PreferenceKeys {
    /** Whether the user's custom quick replies are switched on, as the profile screen last saw. */
    public static boolean customSwitch;
    /** Whether the user's custom quick replies are switched on, as the user extend data last said. */
    public static boolean hasCustomSwitch;

    private PreferenceKeys() {
    }

    public static final class MmkvKeys {
        public static final String accessMorePhotos = "key_access_more_photos";
        public static final String customSwitchKey = "key_custom_switch";
        /**
         * The backpack got new items: set when they arrive, shown as the backpack tab's badge and
         * cleared when the backpack is opened, so the three names share one key.
         */
        public static final String KEY_BACKPACK_UPDATED = "key_backpack_badge";
        public static final String BACKPACK_BADGE = KEY_BACKPACK_UPDATED;
        public static final String KEY_BACKPACK_BADGE = KEY_BACKPACK_UPDATED;

        private MmkvKeys() {
        }
    }

    public static final class Keys {
        public static final String NO_LOCK_FROM_MATCH_POP = "key_no_lock_from_match_pop";

        private Keys() {
        }
    }

    /** The pay ways of the VIP dialog. */
    public static final class PayWay {
        public static final String CREDIT_CARD = "credit_card";
        public static final String ALI_WECHAT_PAY = "ali_wechat_pay";

        private PayWay() {
        }
    }
}
