package selection;

/**
 * Options of the media picker.
 */
public final class SelectionOptions {
    /** Whether the all-media album counts one extra item (the capture entry) in its size. */
    public boolean countsExtraItem;

    /** The picker's current options, shared process-wide. */
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static SelectionOptions options = new SelectionOptions();

        private Holder() {
        }
    }
}
