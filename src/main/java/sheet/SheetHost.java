package sheet;

/**
 * A screen hosting a bottom sheet that moves with the soft keyboard.
 */
public final class SheetHost {
    private SheetHost() {
    }

    /** Told the keyboard height (0 when hidden), so the sheet can slide above it. */
    public interface SlideListener {
        void d(int height);
    }
}
