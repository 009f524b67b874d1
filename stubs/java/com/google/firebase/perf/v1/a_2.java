/* Stand-in for Firebase Performance (com.google.firebase.perf.v1 Android application info message,
 * shrunk name a_2): package name, app version and the perf SDK version. */
package com.google.firebase.perf.v1;

public class a_2 {
    /** This stand-in is not a released perf SDK, so it reports this as its version. */
    public static final String SDK_VERSION = "stand-in";

    public String packageName;
    public String sdkVersion;
    public String versionName;

    /** A builder for new, empty Android application info. */
    public static b_2 D() {
        return new b_2(new a_2());
    }

    public static void x(a_2 info, String packageName) {
        info.packageName = packageName;
    }

    /** Stamps the perf SDK version. */
    public static void y(a_2 info) {
        info.sdkVersion = SDK_VERSION;
    }

    public static void z(a_2 info, String versionName) {
        info.versionName = versionName;
    }

    /** Builds Android application info in place: b is the message being filled. */
    public static class b_2 {
        public final a_2 b;

        public b_2(a_2 message) {
            this.b = message;
        }

        /** Makes b safe to change; b is never shared here, so there is nothing to copy. */
        public void o() {
        }

        /** The finished message. */
        public a_2 m() {
            return b;
        }
    }
}
