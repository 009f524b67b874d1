/*
 * Stand-in for AppLog's InitConfig (obfuscated h6.i, not served): the app id, install channel and the
 * settings an AppLog instance is initialized with.
 */
package h6;

import applogger.AppLogLoggers;
import p6.g3_2;

public final class i_2 {
    public final String a;
    public final String c;
    /** A switch the app turns on; kept only. */
    public boolean b;
    /** SDK helper object handed in by the app; kept only. */
    public g3_2 d;
    /** Console logger, or null for no log output. */
    public AppLogLoggers.ConsoleLogger e;
    /** Report endpoints. */
    public j_2 g;
    /** A switch the app turns on; kept only. */
    public boolean h;
    /** Name of the SDK's preferences store; empty means the caller picks one. */
    public String i;

    public i_2(String appId, String channel) {
        this.a = appId;
        this.c = channel;
    }
}
