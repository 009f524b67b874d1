package com.obvovik.app.feature.lantaren.entity.gold

import com.obvovik.base.event.BaseEvent

/**
 *  收到金币后页面需要消失
 */
class ReceivedCoinDismissEvent : BaseEvent()
