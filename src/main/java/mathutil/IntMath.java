package mathutil;

/** Integer helpers for positions inside a span. */
public final class IntMath {
    private IntMath() {
    }

    /** The point parts-th of the way from start to end, measured from origin: (end - start) / parts + origin. */
    public static int pointInSpan(int end, int start, int parts, int origin) {
        return (end - start) / parts + origin;
    }
}
