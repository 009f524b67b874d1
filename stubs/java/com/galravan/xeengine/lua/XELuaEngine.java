/*
 * Stand-in for the Galravan XEngine's Lua engine (private SDK, not rebuilt). The static members are
 * the bodies of the script calls it posts to its thread; no script runs here, so they do nothing.
 */
package com.galravan.xeengine.lua;

public class XELuaEngine {
    /** Sends an event with a message to the running script. */
    public static void a(XELuaEngine engine, String event, String message) {
    }

    /** Runs a script snippet. */
    public static void b(XELuaEngine engine, String content) {
    }
}
