/*
 * Event with no fields; its type alone signals a country code click.
 */
package com.obvovik.app.event.countrycode;

import com.obvovik.base.event.BaseEvent;

public class CountryCodeClickEvent extends BaseEvent {
}
