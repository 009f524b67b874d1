/*
 * Pairs a message with a failure reason; at construction it takes the payload's attribute copy,
 * parses the payload text as JSON into a WelvoTixMessage, and loads the sender's user record.
 */
package com.obvovik.app.feature.lantaren.entity.message

import app.welvotix.WelvoTixMessage
import app.message.AppMessage
import com.srain.cube.request.JsonData
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.event.BaseEventWithTag
import session.NimSessionTag

class NimLantaRenMessageFailEvent(
    sessionTag: NimSessionTag,
    message: AppMessage,
    val failReason: String,
) : BaseEventWithTag(sessionTag) {

    val attrs = message.payload.attrsCopy

    val attachment = WelvoTixMessage(JsonData.create(message.payload.text))

    val user = UserInfoDataProvider.instance.loadUser(message.senderUid)
}
