package media;

/**
 * A part of a media timeline whose data loads in steps; it asks its callback before each further step.
 */
public interface LoadablePeriod {

    interface Callback<T extends LoadablePeriod> {
        /** source can load more; the callback decides whether and when it continues. */
        void onContinueLoading(T source);
    }
}
