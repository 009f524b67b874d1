/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): room scenario profile.
 */
package com.ss.bytertc.engine.type;

public enum ChannelProfile {
    CHANNEL_PROFILE_COMMUNICATION,
    CHANNEL_PROFILE_GAME,
    CHANNEL_PROFILE_CLOUD_GAME,
    CHANNEL_PROFILE_LOW_LATENCY
}
