package pushconfig;

import push.PushManager;

/**
 * Builds the push configuration of this app: Firebase Cloud Messaging, started on its own.
 */
public final class PushConfigFactory {
    public static PushManager.Config create() {
        return new PushManager.Config("android_fcm", true);
    }
}
