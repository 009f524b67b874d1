package com.obvovik.app.event.recruit;

import com.obvovik.base.event.BaseEvent;

/** Sticky request to show the verify-human dialog once the next screen is up. */
public class DelayShowVerifyHumanDialogEvent extends BaseEvent {
}
