/*
 * Stand-in for the Galravan XEngine's LightningRenderImpl$1 (the render's engine-callback object;
 * private SDK, not rebuilt). The static members are the bodies of the callbacks it posts; the
 * engine does not run here, so they do nothing.
 */
package com.galravan.xeengine.lightningrender;

public class LightningRenderImpl$1 {
    public static void a(LightningRenderImpl$1 callback, String content) {
    }

    public static void g(LightningRenderImpl$1 callback, boolean value) {
    }

    public static void h(LightningRenderImpl$1 callback) {
    }

    public static void handleResult(LightningRenderImpl$1 callback, int result) {
    }
}
