package size;

/** Smallest width and height, in pixels, an image must reach to count as large enough. */
public final class MinSize {
    public final int minWidth;
    public final int minHeight;

    public MinSize(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
