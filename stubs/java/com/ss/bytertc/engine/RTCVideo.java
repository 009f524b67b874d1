/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): the engine object. The audio/video
 * engine is not rebuilt: createRTCVideo returns an engine whose calls are accepted (0 or a fresh
 * message id is returned) but that captures, sends and renders no media. What the engine's service
 * does for the app goes through the backend replacement's /rtc/ calls (com.netease.nimlib.link.ImLink
 * does the exchange): login, messages outside rooms (the send result and the messages received are
 * reported to the handler), and rooms (RTCRoom), with a thread polling for what the service tells this
 * user; callbacks run on the main thread.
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

import com.netease.nimlib.link.ImLink;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public abstract class RTCVideo {
    private final AtomicLong nextMessageId = new AtomicLong(1);
    IRTCVideoEventHandler eventHandler;
    private volatile String loginToken;
    private final Map<String, RTCRoom> rooms = new ConcurrentHashMap<>();
    /** Sends to the service one after another, in the order the app asked. */
    private final ExecutorService link = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "rtc-link");
        t.setDaemon(true);
        return t;
    });

    public static RTCVideo createRTCVideo(Context context, String appId, IRTCVideoEventHandler handler,
                                          Object eglContext, JSONObject parameters) {
        RTCVideo video = new RTCVideoImpl(context, appId, handler);
        video.eventHandler = handler;
        return video;
    }

    public RTCRoom createRTCRoom(String roomId) {
        RTCRoom room = new RTCRoom(roomId);
        room.engine = this;
        rooms.put(roomId, room);
        return room;
    }

    /** Logs in for out-of-room messages; 0 means the request was accepted, onLoginResult tells how it went. */
    public long login(String token, String uid) {
        loginToken = token;
        Thread poll = new Thread(() -> poll(token, uid), "rtc-poll");
        poll.setDaemon(true);
        poll.start();
        return 0L;
    }

    /** Returns the id of the message; its send result arrives in the handler (101: not logged in, 100: not sent). */
    public long sendUserBinaryMessageOutsideRoom(String uid, byte[] message, MessageConfig config) {
        long id = nextMessageId.getAndIncrement();
        String token = loginToken;
        link.execute(() -> {
            int error = 101;
            try {
                if (token != null) {
                    error = 100;
                    ImLink.call("POST", "/rtc/send", 10_000, "rtcToken", token, "to", uid,
                            "message", Base64.getEncoder().encodeToString(message));
                    error = 0;
                }
            } catch (Exception ignored) {
            }
            int result = error;
            ImLink.onMain(() -> eventHandler.onUserMessageSendResultOutsideRoom(id, result));
        });
        return id;
    }

    /** Runs a room's exchange with the service in order with the messages. */
    void link(Runnable exchange) {
        link.execute(exchange);
    }

    void roomDestroyed(RTCRoom room) {
        rooms.remove(room.getRoomId(), room);
    }

    /** Until another login: what the service tells this user, handed to the handlers. */
    private void poll(String token, String uid) {
        long cursor;
        try {
            cursor = ImLink.call("POST", "/rtc/login", 10_000, "rtcToken", token).optLong("cursor");
        } catch (Exception e) {
            ImLink.onMain(() -> eventHandler.onLoginResult(uid, -1, 0));
            return;
        }
        ImLink.onMain(() -> eventHandler.onLoginResult(uid, 0, 0));
        while (token.equals(loginToken)) {
            try {
                JSONObject d = ImLink.call("POST", "/rtc/poll", 30_000, "rtcToken", token, "after", cursor, "wait", 20_000);
                JSONArray events = d.optJSONArray("events");
                for (int i = 0; events != null && i < events.length(); i++) {
                    JSONObject e = events.getJSONObject(i);
                    String from = e.optString("from");
                    RTCRoom room = rooms.get(e.optString("roomId"));
                    if ("message".equals(e.optString("kind"))) {
                        byte[] bytes = Base64.getDecoder().decode(e.optString("message"));
                        ImLink.onMain(() -> eventHandler.onUserBinaryMessageReceivedOutsideRoom(from, ByteBuffer.wrap(bytes)));
                    } else if (room != null) {
                        room.tell(e.optString("kind"), from);
                    }
                }
                cursor = d.optLong("cursor", cursor);
            } catch (Exception e) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException stop) {
                    return;
                }
            }
        }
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

    /** There is no headset: the route becomes the one asked for, as the handler hears. */
    public int setDefaultAudioRoute(AudioRoute route) {
        ImLink.onMain(() -> eventHandler.onAudioRouteChanged(route));
        return 0;
    }

    public int setAudioScenario(com.ss.bytertc.engine.type.AudioScenarioType scenario) {
        return 0;
    }

    public int setVideoEncoderConfig(VideoEncoderConfig config) {
        return 0;
    }

    /** The volume that the rooms' voices play at (100: as sent, 0: silent); kept, as no media plays. */
    public volatile int playbackVolume = 100;

    public void setPlaybackVolume(int volume) {
        playbackVolume = volume;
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
