/*
 * Bus subscriber base whose registration follows component visibility: it registers when shown and
 * unregisters on destroy, with a flag guarding against double calls.
 */
package com.obvovik.base.event;

import app.activity.tracker.Component;

public class SimpleEventHandler implements Component {

	private boolean mRegistered = false;

	/**
	 * Once tryToUnregisterWithNull sets this, later registrations only flip mRegistered and never
	 * reach the bus.
	 */
	private boolean mIsNull = false;

	public SimpleEventHandler() {
	}

	/**
	 * Synchronized so concurrent lifecycle callbacks cannot register the same subscriber twice.
	 */
	public synchronized SimpleEventHandler tryToRegisterIfNot() {
		if (!mRegistered) {
			mRegistered = true;
			if (mIsNull) {
				return this;
			}
			AppEventBus.getInstance().register(this);
		}
		return this;
	}

	public synchronized SimpleEventHandler tryToUnregister() {
		if (mRegistered) {
			mRegistered = false;
			AppEventBus.getInstance().unregister(this);
		}
		return this;
	}

	public synchronized SimpleEventHandler tryToUnregisterWithNull() {
		mIsNull = true;
		return tryToUnregister();
	}

	@Override
	public void onBecomesPartiallyInvisible() {
	}

	@Override
	public void onBecomesTotallyInvisible() {
	}

	@Override
	public void onBecomesVisible() {
		tryToRegisterIfNot();
	}

	@Override
	public void onBecomesVisibleFromTotallyInvisible() {

	}

	@Override
	public void onDestroy() {
		tryToUnregister();
	}
}
