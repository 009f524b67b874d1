/*
 * Describes one call (type, channel, RTC channel number, caller, callee, payload and gift flag),
 * read from a JsonData call event by parse and written back by toJson with the same keys. The
 * payload is held as JSON text and re-parsed by every getPayload*Params call, so reads never share
 * state with the stored string. CallUser and GiftInfo follow the same parse and toJson pattern and
 * have empty shared instances, NOBODY and NONE. getFuser and getFuid pick the other party of the
 * call relative to the signed-in user from UserData.
 */
package com.obvovik.lib_av.datamodel

import com.srain.cube.request.JsonData
import java.io.Serializable
import userdata.UserData
import wj.areEmpty

class CallParams(val type: String, val channelId: String, val rtcChannel: Int, val fromUser: CallUser, val toUser: CallUser, val payload: String = EMPTY, val giftInfo: GiftInfo) : Serializable {

    companion object {
        const val EMPTY = ""

        const val VOICE_MATCH = "voiceMatch"
        const val VIDEO_MATCH = "rallaLia"

        const val VOICE_CALL = "voiceCall"
        const val VIDEO_CALL = "videoCall"
        const val VIDEO_TRIAL = "videoTrial"
        const val VIDEO_CALL_ACCOST = "videoCallAccost"

        const val VIDEO_CALL_SCENARIO = "videoCall"

        const val PAYLOAD_IS_CALL_ONE_WAY = "isCallOneWay"
        const val PAYLOAD_SCENARIO = "scenario"
        const val PAYLOAD_BIZ_TYPE = "bizType"

        /**
         * DEFAULT has an empty type and channelId, so isInvalid() is true for it, and its
         * rtcChannel of 3 matches the fallback parse uses when the key is missing.
         */
        val DEFAULT = CallParams(
                EMPTY, EMPTY, 3,
                CallUser.NOBODY,
                CallUser.NOBODY,
                giftInfo = GiftInfo.NONE
        )

        /**
         * Parses call params from a call event; returns [DEFAULT] when type and channelId are empty
         */
        fun parse(jsonData: JsonData): CallParams {
            val type = jsonData.optString("type")
            val channelId = jsonData.optString("channelId")
            val rtcChannel = jsonData.optInt("rtcChannel", 3)
            val fromUser = CallUser.parse(jsonData.optJson("fromUser"))
            val toUser = CallUser.parse(jsonData.optJson("toUser"))
            // The payload object is stored as its JSON text, and toJson turns it back into an
            // object with JsonData.create.
            val payload = jsonData.optJson("payload").toString()
            val giftInfo = GiftInfo.parse(jsonData.optJson("giftInfo"))
            // The users, payload and gift info are parsed before this check and are thrown away
            // when DEFAULT is returned.
            return if (areEmpty(type, channelId)) {
                DEFAULT
            } else {
                CallParams(type, channelId, rtcChannel, fromUser, toUser, payload, giftInfo)
            }
        }
    }


    class CallUser private constructor(val uid: String, val token: String) : Serializable {

        constructor() : this("", "")

        companion object {
            val NOBODY = CallUser()

            fun parse(data: JsonData): CallUser {
                val uid = data.optString("uid")
                val token = data.optString("token")
                // A user whose uid and token pass the areEmpty test becomes the shared NOBODY
                // instance.
                return if (areEmpty(uid, token)) {
                    NOBODY
                } else {
                    CallUser(uid, token)
                }
            }
        }

        fun toJson(): JsonData {
            val data = JsonData.newMap()
            data.put("uid", uid)
            data.put("token", token)
            return data
        }

        override fun toString(): String {
            return "CallUser(uid='$uid', token='$token')"
        }

        /**
         * Compares uid and token with NOBODY, so a user built with the public no-arg constructor,
         * or NOBODY after a Serializable round trip, is also reported as nobody.
         */
        fun isNobody() = uid == NOBODY.uid && token == NOBODY.token
    }


    fun toJson(): JsonData {
        val data = JsonData.newMap()
        data.put("type", type)
        data.put("channelId", channelId)
        data.put("rtcChannel", rtcChannel)
        data.put("fromUser", fromUser.toJson())
        data.put("toUser", toUser.toJson())
        data.put("payload", JsonData.create(payload))
        data.put("giftInfo", giftInfo.toJson())
        return data
    }

    override fun toString(): String {
        return "CallParams(type='$type', channelId='$channelId', rtcChannel='${rtcChannel}', fromUser=$fromUser, toUser=$toUser, payload='${payload}',giftInfo ='${giftInfo}' )"
    }

    /**
     * 获取字符串类型的参数
     */
    fun getPayloadStringParams(key: String): String {
        // Each getter parses payload afresh, and nothing is cached between calls.
        return JsonData.create(payload).optString(key)
    }

    /**
     * 获取bool类型的参数
     */
    fun getPayloadBooleanParams(key: String): Boolean {
        return JsonData.create(payload).optBoolean(key, false)
    }


    /**
     * 获取Json类型参数
     */
    fun getPayloadJsonParams(key: String): JsonData {
        return JsonData.create(payload).optJson(key)
    }

    fun getVideoUserText() {
        getPayloadBooleanParams("videoUseText")
    }

    fun getFuid(): String {
        return getFuser().uid
    }

    /**
     * If fromUser is the signed-in user, the other side is toUser, otherwise it is fromUser; with
     * current uid a, fromUser a and toUser b the result is b, and with fromUser b it is also b.
     */
    fun getFuser(): CallParams.CallUser {
        return if (UserData.instance.isCurrentUser(this.fromUser.uid)) {
            this.toUser
        } else {
            this.fromUser
        }
    }

    /**
     * Uses the same empty type and channelId test that parse uses to return DEFAULT, so it is
     * also true for equal-valued or deserialized copies of DEFAULT.
     */
    fun isInvalid() = areEmpty(type, channelId)

    /**
     * scenario is not a constructor argument, so parse leaves it null and toJson does not write
     * it.
     */
    var scenario: String? = null

    class GiftInfo private constructor(val show: Boolean) : Serializable {

        constructor() : this(false)

        companion object {
            val NONE = GiftInfo()

            fun parse(data: JsonData): GiftInfo {
                // Unlike CallUser.parse, this never returns the shared NONE; a missing show key
                // gives a new instance with optBoolean's fallback.
                return GiftInfo(data.optBoolean("show"))
            }
        }

        fun toJson(): JsonData {
            val data = JsonData.newMap()
            data.put("show", show)
            return data
        }

        override fun toString(): String {
            return "GiftInfo(show='$show')"
        }
    }
}
