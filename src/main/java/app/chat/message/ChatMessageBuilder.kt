/*
 * Turns the builder's mutable fields into a WelvoTixMessage and sends it as a chat request.
 * Callers set text, category, subCategory, role, extra and mentionList, then call sendMessage,
 * which runs buildMessage and serializes the result into the request payload. The category, and
 * for "system" also the subcategory, decides which fields the message carries.
 */
package app.chat.message

import com.srain.cube.request.JsonData
import app.welvotix.WelvoTixMessage
import com.obvovik.app.feature.user.model.UserExtra
import userdata.UserData
import request.ChatSendRequest
import session.NimSessionTag

/**
 * The builder for chat message
 */
class ChatMessageBuilder {
    var text: String = ""
    var extra: JsonData = JsonData.newMap()
    var category: String = ""
    var subCategory: String = ""
    var role: String = ""
    var mentionList: JsonData = JsonData.newMap()

    /**
     * Writes the current user's generosity and charm levels, sex and role into extra in place
     * before choosing a shape, so a second call overwrites those keys on the same map.
     */
    fun buildMessage(): WelvoTixMessage {
        extra.put("generosityLevel", UserExtra.instance.generosityLevel)
        extra.put("charmLevel", UserExtra.instance.charmLevel)
        extra.put("sex", UserData.instance.user.sex)
        extra.put("role", role)
        // An unlisted category, or an unlisted system subcategory, yields WelvoTixMessage.empty.
        return when(category) {
            "text"-> {
                // Mentions are carried twice: as mentionUsers and inside attrs under
                // "mentionList".
                extra.put("mentionList", mentionList)
                WelvoTixMessage.create().apply {
                    this.type = category
                    this.text = this@ChatMessageBuilder.text
                    this.mentionUsers = mentionList
                    if (extra != null) {
                        this.attrs = extra
                    }
                }
            }
            "warning" -> {
                // A warning carries only type and text, so the attributes written above are
                // dropped.
                WelvoTixMessage.create().apply {
                    this.type = category
                    this.text = this@ChatMessageBuilder.text
                }
            }
            "system" -> {
                when (subCategory) {
                    "welcome" -> {
                        // Welcome messages carry subtype and attrs but no text.
                        WelvoTixMessage.create().apply {
                            this.type = category
                            this.subtype = subCategory
                            if (extra != null) {
                                this.attrs = extra
                            }
                        }
                    }
                    "html", "emoji" -> {
                        WelvoTixMessage.create().apply {
                            this.type = category
                            this.subtype = subCategory
                            this.text = this@ChatMessageBuilder.text
                            if (extra != null) {
                                this.attrs = extra
                            }
                        }
                    }
                    "tabooMsg", "congratulation",
                    "roomAnnouncement", "gift",
                    "pity" -> {
                        // These subtypes carry text but not attrs, so the levels, sex and role are
                        // not sent.
                        WelvoTixMessage.create().apply {
                            this.type = category
                            this.subtype = subCategory
                            this.text = this@ChatMessageBuilder.text
                        }
                    }
                    else -> WelvoTixMessage.empty
                }
            }
            "action" -> {
                // Any subCategory is accepted here; targetUid is always set to an empty string and
                // text is not copied.
                WelvoTixMessage.create().apply {
                    this.type = category
                    this.subtype = subCategory
                    this.targetUid = ""
                    if (extra != null) {
                        this.attrs = extra
                    }
                }
            }
            else -> WelvoTixMessage.empty
        }
    }

    /**
     * Builds from the current fields and sends at once with an acknowledgement requested and seqID
     * as the request tag; an unmatched category still sends WelvoTixMessage.empty.
     */
    fun sendMessage(seqID: String,
                    sessionTag: NimSessionTag,
                    mFromType: String) {
        val message = this.buildMessage()
        ChatSendRequest(sessionTag, mFromType).apply {
            payload = message.toJsonData().toString()
            timeout = 20000
            requestTag = seqID
            withAck = true
        }.send()
    }
}
