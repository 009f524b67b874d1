/*
 * Event with no fields; its type alone signals that a location permission request succeeded.
 */
package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseEvent;

public class ReqLocationPermissionSuccessEvent extends BaseEvent {
}
