/*
 * Stand-in for the ByteDance RTC SDK (VolcEngineRTC, not served): network quality of one user, passed on
 * to the app's listeners as an opaque report.
 */
package com.ss.bytertc.engine.type;

public class NetworkQualityStats {
}
