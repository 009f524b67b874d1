/*
 * Defines the room callbacks as plain overridable methods rather than abstract ones, so a subclass
 * that handles only, say, user joins and leaves need not stub the other seven. Because the class
 * is not abstract, an instance can also be attached as-is, and then the room's events are received
 * and dropped.
 */
package rtcevent;

import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.type.NetworkQualityStats;
import com.ss.bytertc.engine.type.RTCRoomStats;

import java.nio.ByteBuffer;

/**
 * Room event callbacks of the RTC engine, attached with RTCRoom.setRTCRoomEventHandler; every
 * callback does nothing until a subclass overrides it.
 */
public class RoomEventHandler {
    public void onLeaveRoom(RTCRoomStats stats) {
    }

    public void onNetworkQuality(NetworkQualityStats localQuality, NetworkQualityStats[] remoteQualities) {
    }

    public void onRoomBinaryMessageReceived(String uid, ByteBuffer buffer) {
    }

    public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
    }

    public void onRoomStats(RTCRoomStats stats) {
    }

    public void onTokenWillExpire() {
    }

    public void onUserBinaryMessageReceived(String uid, ByteBuffer buffer) {
    }

    public void onUserJoined(UserInfo userInfo, int elapsed) {
    }

    public void onUserLeave(String uid, int reason) {
    }
}
