package preference;

/**
 * VIP types of the privilege products; the names match the product keys of the product answers.
 */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static final class PayWay {
        /** The gold membership product. */
        public static final String GOLD = "gold";
        /** The "who likes me" product. */
        public static final String WHO_LIKES_ME = "whoLikesMe";
        /** The chat VIP product. */
        public static final String CHAT_VIP = "chatVip";

        private PayWay() {
        }
    }
}
