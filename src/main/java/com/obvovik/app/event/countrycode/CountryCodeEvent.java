/*
 * Event that carries a country name and code, with an optional flag and abbreviation. The
 * two-argument constructor leaves nationalFlag and abbr null, while the four-argument one sets all
 * four.
 */
package com.obvovik.app.event.countrycode;

import com.obvovik.base.event.BaseEvent;

public class CountryCodeEvent extends BaseEvent {
    public final String code;
    public String nationalFlag;
    public String abbr;
    public final String name;

    public CountryCodeEvent(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public CountryCodeEvent(String nationalFlag, String name, String code, String abbr) {
        this.nationalFlag = nationalFlag;
        this.name = name;
        this.code = code;
        this.abbr = abbr;
    }
}
