/*
 * Stand-in for ByteDance RealX RXScreenCaptureService (RTC screen sharing, not rebuilt). The
 * static members are the bodies of the service's posted tasks; screen capture is not available,
 * so they do nothing.
 */
package com.bytedance.realx.video;

public class RXScreenCaptureService {
    public static void a() {
    }

    public static void d() {
    }

    public static void g() {
    }

    public static void handleStart(RXScreenCaptureService service) {
    }

    public static void handleStop(RXScreenCaptureService service) {
    }

    public static void handleResult(int resultCode) {
    }
}
