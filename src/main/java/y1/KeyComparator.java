package y1;

import java.util.Comparator;

/**
 * Orders timestamp keys (milliseconds as decimal strings) newest first, so the last key is the
 * oldest. Keys that are not numbers sort after all timestamps, in string order.
 */
public final class KeyComparator implements Comparator<String> {
    public static final KeyComparator INSTANCE = new KeyComparator();

    private KeyComparator() {
    }

    @Override
    public int compare(String a, String b) {
        Long x = parse(a);
        Long y = parse(b);
        if (x != null && y != null) {
            return Long.compare(y, x);
        }
        if (x != null) {
            return -1;
        }
        if (y != null) {
            return 1;
        }
        return a.compareTo(b);
    }

    private static Long parse(String key) {
        try {
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
