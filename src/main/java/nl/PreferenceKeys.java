package nl;

/**
 * Values of the privilege screen's VIP pay type choice.
 */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static final class PayWay {
        /** Chosen by the first option: pay through Google Play. */
        public static final String defaultVipType = "google";
        /** Chosen by any other option: pay through the web pay page. */
        public static final String nonDefaultVipType = "web";

        private PayWay() {
        }
    }
}
