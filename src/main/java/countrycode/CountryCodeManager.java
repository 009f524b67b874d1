package countrycode;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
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

    /**
     * Every region that has a phone country code, by its name in the device's language: name, code
     * (e.g. "+86"), ISO abbreviation and flag.
     */
    public static List<CountryCode> loadCountryCodes() {
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        List<CountryCode> codes = new ArrayList<>();
        for (String region : phoneNumbers.getSupportedRegions()) {
            // A flag is the region's two letters as regional indicator symbols.
            String flag = new String(Character.toChars(0x1F1E6 + region.charAt(0) - 'A'))
                    + new String(Character.toChars(0x1F1E6 + region.charAt(1) - 'A'));
            codes.add(new CountryCode(new Locale("", region).getDisplayCountry(),
                    "+" + phoneNumbers.getCountryCodeForRegion(region), region, flag));
        }
        codes.sort(Comparator.comparing(code -> code.name));
        return codes;
    }
}
