package language;

import java.util.Locale;

/**
 * The app's current language and country, read from the default locale and re-read after a
 * configuration (locale) change.
 */
public final class LanguageUtils {
    private static String language;
    private static String countryCode;

    private LanguageUtils() {
    }

    public static void init() {
        refresh();
    }

    public static synchronized void refresh() {
        Locale locale = Locale.getDefault();
        language = locale.getLanguage();
        countryCode = locale.getCountry().toUpperCase(Locale.ROOT);
    }

    public static synchronized String getLanguage() {
        if (language == null) {
            refresh();
        }
        return language;
    }

    /**
     * Upper-case ISO country, e.g. "US"; empty when the locale names none.
     */
    public static synchronized String getCountryCode() {
        if (countryCode == null) {
            refresh();
        }
        return countryCode;
    }
}
