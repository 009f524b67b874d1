package colors;

/** Blends two ARGB colours channel by channel. */
public final class ColorInterpolator {

    private ColorInterpolator() {
    }

    /** fraction 0 gives startColor, 1 gives endColor; values outside are clamped. */
    public static int blend(float fraction, int startColor, int endColor) {
        float f = Math.max(0f, Math.min(1f, fraction));
        int a = channel(startColor >>> 24, endColor >>> 24, f);
        int r = channel((startColor >> 16) & 0xFF, (endColor >> 16) & 0xFF, f);
        int g = channel((startColor >> 8) & 0xFF, (endColor >> 8) & 0xFF, f);
        int b = channel(startColor & 0xFF, endColor & 0xFF, f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int channel(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
