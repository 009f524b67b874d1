/*
 * Stand-in for a NetEase NIM internal (obfuscated com.netease.nimlib.t.e, not served): collection
 * helpers and the SDK's value-transform step. The app's dispatch classes implement a_2; the SDK calls
 * transform on them. The search requests pack their lists with a(list, separator[, transform]).
 */
package com.netease.nimlib.t;

import java.util.Collection;
import java.util.List;

public final class e_2 {
    private e_2() {
    }

    /** Turns one value into another. */
    public interface a_2<T, R> {
        R transform(T value);
    }

    /** Whether the collection is null or holds nothing. */
    public static boolean a(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** The items' texts, joined by the separator. */
    public static <T> String a(List<T> list, String separator) {
        return a(list, separator, String::valueOf);
    }

    /** The texts that transform makes of the items, joined by the separator. */
    public static <T> String a(List<T> list, String separator, a_2<T, String> transform) {
        StringBuilder joined = new StringBuilder();
        boolean first = true;
        for (T item : list) {
            if (!first) {
                joined.append(separator);
            }
            joined.append(transform.transform(item));
            first = false;
        }
        return joined.toString();
    }
}
