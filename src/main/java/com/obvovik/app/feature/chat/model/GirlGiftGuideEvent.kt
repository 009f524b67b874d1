/*
 * Event type with no payload, created only through its protected constructor.
 */
package com.obvovik.app.feature.chat.model

import com.obvovik.base.event.BaseJsonEvent

class GirlGiftGuideEvent protected constructor() : BaseJsonEvent(null, null)
