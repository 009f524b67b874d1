/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine-level event callbacks. Every
 * method does nothing by default; the app overrides the ones it needs. The stand-in engine never
 * calls them.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.data.AudioMixingError;
import com.ss.bytertc.engine.data.AudioMixingState;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RecordingInfo;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.type.LocalVideoStreamError;
import com.ss.bytertc.engine.type.LocalVideoStreamState;
import com.ss.bytertc.engine.type.RecordingErrorCode;
import com.ss.bytertc.engine.type.RecordingState;
import com.ss.bytertc.engine.type.RemoteVideoState;
import com.ss.bytertc.engine.type.RemoteVideoStateChangeReason;
import com.ss.bytertc.engine.type.VideoDeviceType;

import java.nio.ByteBuffer;

public abstract class IRTCVideoEventHandler {
    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onLoginResult(String uid, int errorCode, int elapsed) {
    }

    public void onUserBinaryMessageReceivedOutsideRoom(String uid, ByteBuffer message) {
    }

    public void onUserMessageSendResultOutsideRoom(long msgId, int error) {
    }

    public void onAudioRouteChanged(AudioRoute route) {
    }

    public void onAudioMixingStateChanged(int mixId, AudioMixingState state, AudioMixingError error) {
    }

    public void onActiveSpeaker(String roomId, String uid) {
    }

    public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) {
    }

    public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
    }

    public void onRemoteAudioStateChanged(RemoteStreamKey key, RemoteAudioState state,
                                          RemoteAudioStateChangeReason reason) {
    }

    public void onLocalVideoStateChanged(StreamIndex streamIndex, LocalVideoStreamState state,
                                         LocalVideoStreamError error) {
    }

    public void onRemoteVideoStateChanged(RemoteStreamKey key, RemoteVideoState state,
                                          RemoteVideoStateChangeReason reason) {
    }

    public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey key, VideoFrameInfo info) {
    }

    public void onVideoDeviceStateChanged(String deviceId, VideoDeviceType deviceType, int deviceState,
                                          int deviceError) {
    }

    public void onRecordingStateUpdate(StreamIndex streamIndex, RecordingState state, RecordingErrorCode errorCode,
                                       RecordingInfo info) {
    }
}
