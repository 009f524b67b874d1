package app.util2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null and equality checks the compiled Kotlin code emits around calls, handed on to Kotlin's own
 * Intrinsics.
 */
public final class h_2 {
    private h_2() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws NullPointerException when value is null. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws NullPointerException naming the expression when a platform call returned null. */
    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws NullPointerException naming the parameter when a non-null parameter is null. */
    public static void f(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + paramName);
        }
    }
}
