package push;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import camera.Logger2;

/**
 * Registers the app with Firebase Cloud Messaging using config, and keeps the registration token.
 */
public final class PushManager {
    private static PushManager instance;
    public Config config;
    public volatile String token;

    /** What register does: the channel name logged, and whether FCM starts on its own. */
    public static final class Config {
        public final String channelName;
        public final boolean autoInitEnabled;

        public Config(String channelName, boolean autoInitEnabled) {
            this.channelName = channelName;
            this.autoInitEnabled = autoInitEnabled;
        }
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** Without a config, or with auto-init off, FCM is left alone and no token is fetched. */
    public void register(Context context) {
        Config current = config;
        if (current == null) {
            Logger2.warn("lib-push", "register without config");
            return;
        }
        Logger2.infof("lib-push", "init push agent, type: %s", current.channelName);
        if (FirebaseApp.getApps(context).isEmpty() && FirebaseApp.initializeApp(context) == null) {
            Logger2.error("lib-push", "no firebase options, push not registered");
            return;
        }
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.setAutoInitEnabled(current.autoInitEnabled);
        if (!current.autoInitEnabled) {
            return;
        }
        messaging.getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                token = task.getResult();
                Logger2.debug("lib-push", "token received");
            } else {
                Logger2.warnThrowable("lib-push", "Fetching FCM registration token failed", task.getException());
            }
        });
    }
}
