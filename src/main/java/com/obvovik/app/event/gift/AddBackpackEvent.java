package com.obvovik.app.event.gift;

import com.obvovik.base.event.BaseEvent;

/** A bought gift went into the backpack: the backpack's list is out of date. */
public class AddBackpackEvent extends BaseEvent {
}
