package com.obvovik.app.event.chat.tease

import com.obvovik.base.event.BaseEvent

/**
 * 用来通知外部点击了快捷消息
 */

class TeaseClickEvent constructor(val title: String, val id: String) : BaseEvent()
