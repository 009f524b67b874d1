/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): statistics of a room session.
 */
package com.ss.bytertc.engine.type;

public class RTCRoomStats {
    /** Time spent in the room, in seconds. */
    public int totalDuration;

    @Override
    public String toString() {
        return "RTCRoomStats{totalDuration=" + totalDuration + "}";
    }
}
