/*
 * Ties event handlers to a component owner's lifecycle and hands out the default EventBus that
 * every event in this package posts through.
 */
package com.obvovik.base.event;

import app.activity.tracker.ComponentOwner;

import org.greenrobot.eventbus.EventBus;

public class AppEventBus {

	/**
	 * A context that is not a ComponentOwner throws IllegalArgumentException and nothing is
	 * registered. Otherwise the handler joins the owner and is then registered once.
	 */
	public static SimpleEventHandler bindContainerAndHandler(Object componentContainerContext, SimpleEventHandler componentSupportEventHandler) {
		if (componentContainerContext instanceof ComponentOwner) {
			((ComponentOwner) componentContainerContext).addComponent(componentSupportEventHandler);
		} else {
			throw new IllegalArgumentException("componentContainerContext should implements IComponentContainer");
		}
		return componentSupportEventHandler.tryToRegisterIfNot();
	}

	public static EventBus getInstance() {
		return EventBus.getDefault();
	}
}
