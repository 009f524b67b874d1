/*
 * Event subclass with no extra fields, constructed from an exchange type string.
 */
package com.obvovik.app.feature.lantaren.entity

import com.obvovik.base.event.BaseEvent

class ExchangeGameCoinEvent(exchangeType: String) : BaseEvent()
