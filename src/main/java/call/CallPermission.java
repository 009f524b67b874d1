package call;

import com.obvovik.app.app.etc.AppFeature;

/** Whether this user may start voice or video calls. */
public final class CallPermission {
    public static final CallPermission instance = new CallPermission();

    private CallPermission() {
    }

    /** True when the voice-call feature is switched on for the user. */
    public boolean isAllowed() {
        return AppFeature.INSTANCE.getRtc().isVoiceCallEnabled();
    }
}
