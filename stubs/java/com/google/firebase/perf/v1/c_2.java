/* Stand-in for Firebase Performance (com.google.firebase.perf.v1 application info message, shrunk
 * name c_2): the app id and Android app details sent with every metric. */
package com.google.firebase.perf.v1;

public class c_2 {
    public String appId;
    public a_2 androidAppInfo;

    /** A builder for new, empty application info. */
    public static b_2 I() {
        return new b_2(new c_2());
    }

    public static void x(c_2 info, String appId) {
        info.appId = appId;
    }

    public static void B(c_2 info, a_2 androidAppInfo) {
        info.androidAppInfo = androidAppInfo;
    }

    /** Builds application info in place: b is the message being filled. */
    public static class b_2 {
        public final c_2 b;

        public b_2(c_2 message) {
            this.b = message;
        }

        /** Makes b safe to change; b is never shared here, so there is nothing to copy. */
        public void o() {
        }
    }
}
