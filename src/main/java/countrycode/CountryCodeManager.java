package countrycode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import country.CountryCode;

/**
 * The app-wide list of phone country codes, in display order. INSTANCE and instance are the same
 * object (Java and Kotlin callers spell it differently).
 */
public final class CountryCodeManager {
    public static final CountryCodeManager INSTANCE = new CountryCodeManager();
    public static final CountryCodeManager instance = INSTANCE;

    public volatile List<CountryCode> countryCodes = new CopyOnWriteArrayList<>();

    private CountryCodeManager() {
    }
}
