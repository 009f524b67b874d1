package t0;

import android.util.TypedValue;

/**
 * Per-thread scratch TypedValue for resource look-ups, so each look-up need not allocate one.
 */
public final class e_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
}
