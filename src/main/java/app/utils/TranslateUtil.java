package app.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Turns server values into display text. */
public final class TranslateUtil {
    private TranslateUtil() {
    }

    /**
     * A time sent as epoch milliseconds (or seconds) becomes a date such as "2024.05.01"; any other
     * text is shown as sent, and null or empty as "".
     */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        long value;
        try {
            value = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return time;
        }
        if (value < 100_000_000_000L) {
            value *= 1000L;
        }
        return new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date(value));
    }
}
