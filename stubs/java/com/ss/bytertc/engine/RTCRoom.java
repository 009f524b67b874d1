/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): a room created by RTCVideo.createRTCRoom.
 * The media engine is not rebuilt: calls are accepted (0 is returned) and no room callbacks are
 * ever delivered to the handler.
 */
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.type.MediaStreamType;

public class RTCRoom {
    private final String roomId;
    private Object eventHandler;
    private boolean destroyed;

    public RTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /** Takes the app's room event handler (an IRTCRoomEventHandler subclass); never called back. */
    public void setRTCRoomEventHandler(Object handler) {
        this.eventHandler = handler;
    }

    public int joinRoom(String token, UserInfo userInfo, RTCRoomConfig config) {
        return destroyed ? -1 : 0;
    }

    public int setUserVisibility(boolean visible) {
        return 0;
    }

    public int updateToken(String token) {
        return 0;
    }

    /** Starts sending the local media of the given type into the room. */
    public int publishStream(MediaStreamType type) {
        return destroyed ? -1 : 0;
    }

    /** Stops sending the local media of the given type into the room. */
    public int unpublishStream(MediaStreamType type) {
        return destroyed ? -1 : 0;
    }

    public int leaveRoom() {
        return 0;
    }

    public void destroy() {
        destroyed = true;
        eventHandler = null;
    }
}
