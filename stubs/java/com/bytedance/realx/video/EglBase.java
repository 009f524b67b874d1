/*
 * Stand-in for ByteDance RealX EglBase (RTC SDK, not served): the EGL wrapper type, its shared
 * context handle and the plain RGB config. No EGL work is done by this stand-in.
 */
package com.bytedance.realx.video;

public interface EglBase {
    /** Guards EGL context creation and release across threads. */
    Object lock = new Object();

    /** EGL_RED_SIZE 8, EGL_GREEN_SIZE 8, EGL_BLUE_SIZE 8, EGL_RENDERABLE_TYPE ES2, EGL_NONE. */
    int[] CONFIG_PLAIN = {0x3024, 8, 0x3023, 8, 0x3022, 8, 0x3040, 4, 0x3038};

    /** A shared EGL context that a new EglBase may share textures with. */
    interface Context {
    }

    /** Notified by the SDK around EGL context destruction. */
    interface EglContextChecker {
    }
}
