package imconfig;

import com.obvovik.base.model.User;

import app.message.AppMessage;

/**
 * Providers the IM layer asks for app data, set once at start-up.
 */
public final class ImConfig {
    /** Looks up the app user behind an IM account id. */
    public interface UserProvider {
        User getUser(String uid);
    }

    /** Loads a stored message by its client message id; null when there is none. */
    public interface MessageProvider {
        AppMessage getMessage(String clientMsgId);
    }

    public static final class UserConfig {
        public static volatile UserProvider provider;
    }

    public static final class MessageConfig {
        public static volatile MessageProvider provider;
    }
}
