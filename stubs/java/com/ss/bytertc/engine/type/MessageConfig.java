/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): delivery guarantee of a user
 * message.
 */
package com.ss.bytertc.engine.type;

public enum MessageConfig {
    MessageConfigReliableOrdered,
    MessageConfigUnreliableOrdered,
    MessageConfigUnreliableUnordered
}
