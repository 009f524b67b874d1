/*
 * Stand-in for the Galravan XEngine's native-library manager (private SDK, not rebuilt): check
 * loads the engine's libraries; they are not on this host, so the load fails.
 */
package com.galravan.xeengine.somanager;

public class XEngineSOManager {
    public static void check(IXEngineSOLoader.LoaderCallback callback) {
        callback.onFailed("no engine");
    }
}
