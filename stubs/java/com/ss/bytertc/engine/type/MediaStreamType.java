/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): which media of a stream a call
 * applies to.
 */
package com.ss.bytertc.engine.type;

public enum MediaStreamType {
    RTC_MEDIA_STREAM_TYPE_AUDIO,
    RTC_MEDIA_STREAM_TYPE_VIDEO,
    RTC_MEDIA_STREAM_TYPE_BOTH
}
