/*
 * Stand-in for AppLog's UriConfig (obfuscated h6.j, not served): the report endpoints, built from a
 * j_2.a_2 builder whose fields the caller fills in.
 */
package h6;

public final class j_2 {
    public final String registerUri;
    public final String updateUri;
    public final String alertCheckUri;
    public final String[] sendUris;
    public final String settingsUri;
    public final String abConfigUri;
    public final String profileUri;
    public final String alinkQueryUri;
    public final String attributionUri;

    public j_2(a_2 builder) {
        registerUri = builder.a;
        updateUri = builder.b;
        alertCheckUri = builder.c;
        sendUris = builder.d;
        settingsUri = builder.e;
        abConfigUri = builder.f;
        profileUri = builder.g;
        alinkQueryUri = builder.h;
        attributionUri = builder.i;
    }

    /** Builder: device register, device update, alert check, app log (one or more), log settings,
     *  A/B config, profile, alink data and attribution data URLs, in fields a to i. */
    public static final class a_2 {
        public String a;
        public String b;
        public String c;
        public String[] d;
        public String e;
        public String f;
        public String g;
        public String h;
        public String i;
    }
}
