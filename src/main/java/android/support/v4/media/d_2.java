package android.support.v4.media;

import android.os.Bundle;

/** String and bundle helpers shared across the app. */
public final class d_2 {
    /** Message text as the chat shows it: unchanged. */
    public static final kotlin.jvm.functions.Function1<CharSequence, CharSequence> d = text -> text;

    private d_2() {
    }

    /** a followed by b. */
    public static String o(String a, String b) {
        return a + b;
    }

    /** A builder that starts with s. */
    public static StringBuilder u(String s) {
        return new StringBuilder(s);
    }

    /** The four parts one after another, e.g. "overflow: " 3 " + " 4. */
    public static String k(String a, long b, String c, long d) {
        return a + b + c + d;
    }

    /** A bundle holding the two string values under their keys. */
    public static Bundle g(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
