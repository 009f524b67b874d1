/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine object. The audio/video
 * engine is not rebuilt: createRTCVideo returns an engine whose calls are accepted (0 or a fresh
 * message id is returned) but that captures, sends and renders nothing, and the event handler is
 * never called back.
 */
package com.ss.bytertc.engine;

import android.content.Context;

import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.CameraId;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.MessageConfig;
import com.ss.bytertc.engine.video.IVideoProcessor;
import com.ss.bytertc.engine.video.VideoPreprocessorConfig;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicLong;

public abstract class RTCVideo {
    private final AtomicLong nextMessageId = new AtomicLong(1);

    public static RTCVideo createRTCVideo(Context context, String appId, IRTCVideoEventHandler handler,
                                          Object eglContext, JSONObject parameters) {
        return new RTCVideoImpl(context, appId, handler);
    }

    public RTCRoom createRTCRoom(String roomId) {
        return new RTCRoom(roomId);
    }

    /** Logs in for out-of-room messages; 0 means the request was accepted. */
    public long login(String token, String uid) {
        return 0L;
    }

    /** Returns the id of the message; its send result would arrive in the handler. */
    public long sendUserBinaryMessageOutsideRoom(String uid, byte[] message, MessageConfig config) {
        return nextMessageId.getAndIncrement();
    }

    public int setBusinessId(String businessId) {
        return 0;
    }

    public void startVideoCapture() {
    }

    public void stopVideoCapture() {
    }

    public void startAudioCapture() {
    }

    public void stopAudioCapture() {
    }

    public int switchCamera(CameraId cameraId) {
        return 0;
    }

    public int setDefaultAudioRoute(AudioRoute route) {
        return 0;
    }

    public int setAudioScenario(com.ss.bytertc.engine.type.AudioScenarioType scenario) {
        return 0;
    }

    public int setVideoEncoderConfig(VideoEncoderConfig config) {
        return 0;
    }

    public void setPlaybackVolume(int volume) {
    }

    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {
    }

    public void stopFileRecording(StreamIndex streamIndex) {
    }

    public int registerLocalVideoProcessor(IVideoProcessor processor, VideoPreprocessorConfig config) {
        return 0;
    }

    public int setLocalVideoCanvas(StreamIndex streamIndex, VideoCanvas canvas) {
        return 0;
    }

    public int setRemoteVideoCanvas(RemoteStreamKey streamKey, VideoCanvas canvas) {
        return 0;
    }
}
