/*
 * Stand-in for the Galravan XEngine's preferences (private SDK, not rebuilt): checkEngineEnv checks
 * the engine's environment before a render is built; there is no engine here, so it does nothing.
 */
package com.galravan.xeengine;

public class XEnginePreferences {
    public static void checkEngineEnv() {
    }
}
