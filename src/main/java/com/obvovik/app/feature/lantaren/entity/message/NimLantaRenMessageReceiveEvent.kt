package com.obvovik.app.feature.lantaren.entity.message

import app.welvotix.WelvoTixMessage
import app.message.AppMessage
import com.srain.cube.request.JsonData
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.event.BaseEventWithTag
import session.NimSessionTag

/**
 * Content is parsed into an WelvoTixMessage and the sender loaded when the event is created.
 */
class NimLantaRenMessageReceiveEvent(sessionTag: NimSessionTag, message: AppMessage) :
    BaseEventWithTag(sessionTag) {

    val attrs = message.payload.attrsCopy

    val attachment = WelvoTixMessage(JsonData.create(message.payload.text))

    val user = UserInfoDataProvider.instance.loadUser(message.senderUid)
}
