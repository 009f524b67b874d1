package constant;

/**
 * Constants of the chat screen: MMKV keys and the VIP dialog scenes it opens.
 */
public final class ChatConstants {
    private ChatConstants() {
    }

    /** The receptionist (customer-service) mode of the current account. */
    public static final class Receptionist {
        /** MMKV flag: the account chats as a receptionist. */
        public static final String KEY_ENABLED = "key_receptionist_enabled";

        private Receptionist() {
        }
    }

    /** VIP dialog scenes opened from the chat screen (server codes 20020 and 20021). */
    public static final class VipType {
        public static final String CHAT_LIMIT = "vip_chat_limit";
        public static final String UNLOCK_CHAT = "vip_unlock_chat";

        private VipType() {
        }
    }
}
