package app.welvotix;

import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.type.NetworkQualityStats;
import com.ss.bytertc.engine.type.RTCRoomStats;

import java.util.Set;

/** Receives the events of the voice room's RTC session. Every method does nothing unless overridden. */
public interface WelvoTixListener {
    /** audience is true when the user went back to the audience, false when the user went on mic. */
    default void onSwitchRole(boolean audience) {
    }

    default void onUserJoined(String uid, int elapsed) {
    }

    default void onUserLeave(String uid, int reason) {
    }

    default void onRoomStats(RTCRoomStats stats) {
    }

    default void onNetworkQuality(NetworkQualityStats localQuality) {
    }

    default void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
    }

    default void onTokenExpire() {
    }

    default void onAudioRouteChanged(AudioRoute route) {
    }

    default void onRemoteAudioStateChanged(RemoteStreamKey streamKey, RemoteAudioState state,
                                           RemoteAudioStateChangeReason reason) {
    }

    /** uids of the remote users speaking now. */
    default void onRemoteIndicator(Set<String> uids) {
    }

    /** uids of the local user when speaking now (empty when silent). */
    default void onLocalIndicator(Set<String> uids) {
    }

    default void onLocalMuteChanged(boolean mute) {
    }

    default void onRtcLeave() {
    }

    default void onMessage(WelvoTixMessage message) {
    }

    default void onError(int code) {
    }

    default void onConnectionLost() {
    }

    default void onConnectionStateChanged(int state, int reason) {
    }
}
