/*
 * Stand-in for a NetEase NIM internal (network trace-route diagnostics, not served at a matching
 * version). The diagnostics are not run: c() does nothing.
 */
package com.netease.nimlib.net.trace;

public class TraceRoute {
    /** Runs a trace to the given hosts in the SDK; here a no-op. */
    public static void c(TraceRoute traceRoute, String[] hosts) {
    }
}
