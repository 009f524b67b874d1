/*
 * Stand-in for the ByteDance/DataRanger AppLog entry class (obfuscated h6.a, not served): holds the
 * default AppLog instance and whether it has been initialized. Callers check and set b under the
 * class lock before initializing a.
 */
package h6;

import p6.v_2;

public final class a_2 {
    /** The default AppLog instance. */
    public static final v_2 a = new v_2();
    /** Set once the default instance has been initialized. */
    public static boolean b;

    private a_2() {
    }
}
