/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): a room created by RTCVideo.createRTCRoom.
 * The media engine is not rebuilt: calls are accepted (0 is returned) and no media flows. Joining and
 * leaving go to the backend replacement's /rtc/join and /rtc/leave: the handler (the app's
 * rtcevent.RoomEventHandler) hears of the users already in the room and of those who join or leave it
 * later, and of its own leaving, on the main thread. Publishing or unpublishing the audio goes to /rtc/publish,
 * and the others' engines report it as a remote audio state (muted or unmuted by the remote user).
 */
package com.ss.bytertc.engine;

import com.netease.nimlib.link.ImLink;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.RTCRoomStats;

import org.json.JSONArray;

import rtcevent.RoomEventHandler;

public class RTCRoom {
    private final String roomId;
    private Object eventHandler;
    private boolean destroyed;
    RTCVideo engine;
    private volatile String token;
    private long joinedAt;

    public RTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /** Takes the app's room event handler (an IRTCRoomEventHandler subclass). */
    public void setRTCRoomEventHandler(Object handler) {
        this.eventHandler = handler;
    }

    public int joinRoom(String token, UserInfo userInfo, RTCRoomConfig config) {
        if (destroyed) {
            return -1;
        }
        this.token = token;
        joinedAt = System.currentTimeMillis();
        engine.link(() -> {
            try {
                JSONArray users = ImLink.call("POST", "/rtc/join", 10_000, "roomToken", token, "roomId", roomId).optJSONArray("users");
                for (int i = 0; users != null && i < users.length(); i++) {
                    tell("joined", users.getString(i));
                }
            } catch (Exception ignored) {
            }
        });
        return 0;
    }

    /** What the service said of another user in this room (joined, left), to the handler. */
    void tell(String kind, String uid) {
        ImLink.onMain(() -> {
            if (eventHandler instanceof RoomEventHandler && "joined".equals(kind)) {
                ((RoomEventHandler) eventHandler).onUserJoined(UserInfo.create(uid, ""), 0);
            } else if (eventHandler instanceof RoomEventHandler && "left".equals(kind)) {
                ((RoomEventHandler) eventHandler).onUserLeave(uid, 0);
            } else if (kind.startsWith("audio")) {
                boolean muted = "audioMuted".equals(kind);
                engine.eventHandler.onRemoteAudioStateChanged(new RemoteStreamKey(roomId, uid, StreamIndex.STREAM_INDEX_MAIN),
                        muted ? RemoteAudioState.REMOTE_AUDIO_STATE_STOPPED : RemoteAudioState.REMOTE_AUDIO_STATE_DECODING,
                        muted ? RemoteAudioStateChangeReason.REMOTE_AUDIO_STATE_CHANGE_REASON_REMOTE_MUTED
                                : RemoteAudioStateChangeReason.REMOTE_AUDIO_STATE_CHANGE_REASON_REMOTE_UNMUTED);
            }
        });
    }

    public int setUserVisibility(boolean visible) {
        return 0;
    }

    public int updateToken(String token) {
        return 0;
    }

    /** Starts sending the local media of the given type into the room. */
    public int publishStream(MediaStreamType type) {
        return publish(type, true);
    }

    /** Stops sending the local media of the given type into the room. */
    public int unpublishStream(MediaStreamType type) {
        return publish(type, false);
    }

    private int publish(MediaStreamType type, boolean audio) {
        String joined = token;
        if (joined != null && type != MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO) {
            engine.link(() -> {
                try {
                    ImLink.call("POST", "/rtc/publish", 10_000, "roomToken", joined, "roomId", roomId, "audio", audio);
                } catch (Exception ignored) {
                }
            });
        }
        return destroyed ? -1 : 0;
    }

    public int leaveRoom() {
        String left = token;
        token = null;
        if (left != null) {
            RTCRoomStats stats = new RTCRoomStats();
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
            Object handler = eventHandler;
            engine.link(() -> {
                try {
                    ImLink.call("POST", "/rtc/leave", 10_000, "roomToken", left, "roomId", roomId);
                } catch (Exception ignored) {
                }
                ImLink.onMain(() -> {
                    if (handler instanceof RoomEventHandler) {
                        ((RoomEventHandler) handler).onLeaveRoom(stats);
                    }
                });
            });
        }
        return 0;
    }

    public void destroy() {
        destroyed = true;
        eventHandler = null;
        engine.roomDestroyed(this);
    }
}
