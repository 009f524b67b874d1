/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): identifies a remote stream by room, user
 * and stream index.
 */
package com.ss.bytertc.engine.data;

import java.util.Objects;

public class RemoteStreamKey {
    private final String roomId;
    private final String userId;
    private final StreamIndex streamIndex;

    public RemoteStreamKey(String roomId, String userId, StreamIndex streamIndex) {
        this.roomId = roomId;
        this.userId = userId;
        this.streamIndex = streamIndex;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public StreamIndex getStreamIndex() {
        return streamIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteStreamKey)) {
            return false;
        }
        RemoteStreamKey other = (RemoteStreamKey) o;
        return Objects.equals(roomId, other.roomId) && Objects.equals(userId, other.userId)
                && streamIndex == other.streamIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId, userId, streamIndex);
    }

    @Override
    public String toString() {
        return "RemoteStreamKey{roomId=" + roomId + ", userId=" + userId + ", streamIndex=" + streamIndex + "}";
    }
}
