/*
 * Builds EGL wrappers by choosing between the EglBase14 and EglBase10 implementations. It also
 * forwards context-destroy notifications and checker registration to EglBaseCheckerHelper. The
 * static block runs before any factory method, so EglBase is initialized before any wrapper
 * exists.
 */
package com.bytedance.realx.video;

import javax.microedition.khronos.egl.EGLContext;

public final class EglBases {
    static {
        // Reading the lock makes sure EglBase is initialized first.
        Object obj = EglBase.lock;
    }

    /**
     * EglBase14 is chosen only when EGL14 is supported and the shared context is null or an
     * EglBase14.Context. Otherwise the context is cast to EglBase10.Context, so a caller must pass
     * that type or null.
     */
    public static EglBase createEglBase(EglBase.Context context, int[] iArr) {
        if (EglBase14.isEGL14Supported() && (context == null || (context instanceof EglBase14.Context))) {
            return new EglBase14((EglBase14.Context) context, iArr);
        }
        return new EglBase10((EglBase10.Context) context, iArr);
    }

    /**
     * Goes through the same selection with no shared context, so it yields EglBase14 whenever
     * EGL14 is supported.
     */
    public static EglBase createDefaultEglBase() {
        return createEglBase(null, EglBase.CONFIG_PLAIN);
    }

    public static EglBase createEglBaseWithContext(EglBase.Context context) {
        return createEglBase(context, EglBase.CONFIG_PLAIN);
    }

    public static EglBase createEglBase10(EGLContext eGLContext, int[] iArr) {
        return new EglBase10(new EglBase10.Context(eGLContext), iArr);
    }

    public static EglBase createEglBase10NoContext(int[] iArr) {
        return new EglBase10(null, iArr);
    }

    public static EglBase createEglBase14(android.opengl.EGLContext eGLContext, int[] iArr) {
        return new EglBase14(new EglBase14.Context(eGLContext), iArr);
    }

    public static EglBase createEglBase14NoContext(int[] iArr) {
        return new EglBase14(null, iArr);
    }

    public static void endEglContextDestroy() {
        EglBaseCheckerHelper.EglContextDestoryEnd();
    }

    public static void startEglContextDestroy() {
        EglBaseCheckerHelper.EglContextDestoryStart();
    }

    public static void setEglContextChecker(EglBase.EglContextChecker eglContextChecker) {
        EglBaseCheckerHelper.setEglContextChecker(eglContextChecker);
    }
}
