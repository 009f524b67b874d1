package com.obvovik.app.event.user;

import com.obvovik.base.event.BaseEvent;

/** Asks for the bind-cellphone step of the AlvoRix tasks after verification. */
public class AlvoRixTaskRequestBindCellphoneEvent extends BaseEvent {
}
