package country;

import java.util.Objects;

/**
 * One entry of the phone country-code list: display name, dialling code (e.g. "+86"), ISO
 * abbreviation and flag. Two entries are equal when code and abbreviation match.
 */
public final class CountryCode {
    public final String name;
    public final String code;
    public final String abbr;
    public final String nationalFlag;

    public CountryCode(String name, String code, String abbr, String nationalFlag) {
        this.name = name;
        this.code = code;
        this.abbr = abbr;
        this.nationalFlag = nationalFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CountryCode)) {
            return false;
        }
        CountryCode other = (CountryCode) o;
        return Objects.equals(code, other.code) && Objects.equals(abbr, other.abbr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, abbr);
    }

    @Override
    public String toString() {
        return name + " " + code;
    }
}
