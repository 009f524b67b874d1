package listener;

import com.obvovik.lib_av.datamodel.CallParams;

/**
 * Receives the stages of a one-to-one call. Every method does nothing unless overridden.
 */
public interface CallLifecycleListener {
    default void logout() {
    }

    default void onCallCanceled2(CallParams callParams) {
    }

    default void onReceiveCall2(String fromUserId, CallParams params, Runnable callback) {
    }

    default void onRespondCall2(CallParams params, String responseType, int responseCode) {
    }

    default void onCallResponded2(String fuid, String responseType, int responseCode) {
    }

    default void onCallConnecting2(String fuid) {
    }

    default void onCallConnected2(String fuid) {
    }

    default void onCallDisconnected2(String fuid, String hangupType) {
    }

    default void onReconnected() {
    }

    default void onCallFailed2(String fuid, String errorType) {
    }

    default void onTimeout() {
    }

    default void onDuration(long duration) {
    }

    default void onStateChanged(boolean state, String fullState) {
    }

    default void onStreamMuted(String fuid, boolean muted) {
    }

    default void onAudioEnabled(boolean enabled) {
    }

    default void onVideoEnabled(boolean enabled) {
    }

    default void onNetworkQuality(int networkQuality) {
    }
}
