/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): state of the connection to the RTC
 * servers, as the int reported by IRTCVideoEventHandler.onConnectionStateChanged.
 */
package com.ss.bytertc.engine.type;

public enum ConnectionState {
    CONNECTION_STATE_DISCONNECTED(1),
    CONNECTION_STATE_CONNECTING(2),
    CONNECTION_STATE_CONNECTED(3),
    CONNECTION_STATE_RECONNECTING(4),
    CONNECTION_STATE_RECONNECTED(5),
    CONNECTION_STATE_LOST(6),
    CONNECTION_STATE_FAILED(7);

    private final int value;

    ConnectionState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
