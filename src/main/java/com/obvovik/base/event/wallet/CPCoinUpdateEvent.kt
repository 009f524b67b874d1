/*
 * Event type with no payload; subscribers react to its type alone.
 */
package com.obvovik.base.event.wallet

import com.obvovik.base.event.BaseEvent

class CPCoinUpdateEvent : BaseEvent()
