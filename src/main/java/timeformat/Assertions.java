package timeformat;

import java.util.Locale;

/** Formats a media duration for its label. */
public final class Assertions {
    private Assertions() {
    }

    /** Seconds as minutes and seconds, e.g. 75 as "1:15". */
    public static String formatDuration(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
