/*
 * Callback surface for a one-to-one call: signalling stages (receive, respond, connect,
 * disconnect, cancel, end) plus the RTC engine's room, stream, network and audio-route events,
 * typed with ByteRTC data classes. Implementers override only the events they need and keep any
 * state themselves.
 */
package listener;

import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.type.NetworkQualityStats;
import com.ss.bytertc.engine.type.RTCRoomStats;
import com.ss.bytertc.engine.type.RemoteVideoState;
import com.obvovik.lib_av.datamodel.CallParams;

/**
 * Receives the stages of a one-to-one call. Every method does nothing unless overridden.
 */
public interface CallLifecycleListener {
    default void logout() {
    }

    default void onCallCanceled2(CallParams callParams) {
    }

    /**
     * The Runnable is handed over as is; the interface sets no moment at which it must be run.
     */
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

    /**
     * Takes the same argument pair as onDisconnect but is a separate method, so overriding one
     * leaves the other empty.
     */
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

    /**
     * There are two overloads: this one takes a plain integer, the next the engine's
     * NetworkQualityStats object. Overriding one does not make calls of the other reach it.
     */
    default void onNetworkQuality(int networkQuality) {
    }

    default void onNetworkQuality(NetworkQualityStats localQuality) {
    }

    default void onTokenWillExpire() {
    }

    default void onLeaveChannel() {
    }

    default void onRoomStats(RTCRoomStats stats) {
    }

    default void onUserJoined(String uid) {
    }

    default void onUserLeave(String uid, int reason) {
    }

    default void onAudioMixingStateChanged(int mixId) {
    }

    default void onRemoteVideoStateChanged(RemoteStreamKey streamKey, RemoteVideoState state) {
    }

    default void onAudioRouteChanged(AudioRoute route) {
    }

    default void onRemoteAudioStateChanged(RemoteStreamKey streamKey, RemoteAudioState state) {
    }

    default void onLocalAudioMuteChanged(boolean mute) {
    }

    default void onDisconnect(String fuid, String hangUpType) {
    }

    /**
     * Differs from onCallCanceled2 in spelling and takes no CallParams; the two are separate
     * callbacks.
     */
    default void onCallCancelled() {
    }

    default void onCallDismissed() {
    }

    default void onCallEnded(CallParams callParams) {
    }

    /** Stops the ringtone and vibration of the incoming call from fuid. */
    default void stopRingtoneAndVibration(String fuid, String messageId) {
    }
}
