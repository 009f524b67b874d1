/*
 * Wraps room-related server calls, each building a request against an ApiUrls endpoint and adding
 * query parameters. requestCoinsRecord and submitRoomText only enqueue and return nothing, leaving
 * the response to the event class passed to JsonEventRequest. The suspend functions turn callback
 * requests into coroutine results with suspendCoroutine: onRequestFinish resumes with its value,
 * and onRequestFail rethrows the FailData exception to the caller. processOriginData builds the
 * result from the raw JsonData, either by wrapping its "data" object in an event or by unwrapping
 * a BaseResponse envelope with fastjson. sharedList first reads recent conversations from the
 * local database to fill toUids.
 */
package com.obvovik.app.feature.lantaren.service

import apiurls.ApiUrls
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import com.obvovik.app.event.BaseResponse
import com.obvovik.app.event.coin.CoinsRecordEvent
import com.obvovik.app.feature.lantaren.entity.GetInRoomCheckEvent
import com.obvovik.app.feature.lantaren.entity.RoomEditProfileEvent
import com.obvovik.app.feature.lantaren.entity.RoomShareUser
import com.obvovik.app.feature.lantaren.entity.RoomSharedListEntity
import com.obvovik.base.AppDatabase
import com.obvovik.base.event.NoReceiverJsonEvent
import com.obvovik.base.net.request.JsonEventRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.JsonRequest
import org.json.JSONObject
import app.request.OriginDataCallback

/**
 * Stateless singleton, so concurrent callers share nothing but the request library.
 */
object RoomService {

    @JvmStatic
    fun requestCoinsRecord(start: Int) {
        JsonEventRequest(Any(), CoinsRecordEvent::class.java).apply {
            requestData.run {
                setRequestUrl(ApiUrls.COINS_RECORD)
                addQueryData("start", start)
                // The page size is fixed at 10, so callers page by changing start alone.
                addQueryData("num", 10)
            }
            enqueue()
        }
    }

    /**
     * The final cast throws if onRequestFinish resumes with null or with a value that is not a
     * GetInRoomCheckEvent.
     */
    suspend fun checkJoinRoom(roomId: String?, from: String?): GetInRoomCheckEvent {
        return withContext(Dispatchers.IO) {
            suspendCoroutine<Any?> { cont ->
                JsonRequest<Any>(Any(), GetInRoomCheckEvent::class.java).apply {
                    requestData.setRequestUrl(ApiUrls.CHECK_JOIN_ROOM)
                    requestData.addQueryData("roomId", roomId)
                    // Unlike roomId, from is added only when non-null, and through addQuery rather
                    // than requestData.addQueryData.
                    from?.let {
                        addQuery("from", from)
                    }

                    request.setRequestHandler(object : OriginDataCallback<Any, Any> {
                        override fun processOriginData(originData: Any): Any {
                            // Only the response's "data" object reaches the event; the rest of the
                            // envelope is dropped.
                            val data = (originData as JsonData).optJson("data")
                            return GetInRoomCheckEvent(Any(), data)
                        }

                        override fun onRequestFinish(data: Any?) {
                            cont.resume(data)
                        }

                        override fun onRequestFail(failData: FailData) {
                            cont.resumeWithException(failData.exception)
                        }
                    })

                    // requestSync runs the request on the current IO thread, which is why this
                    // block is wrapped in withContext(Dispatchers.IO).
                    requestSync()
                }
            }
        } as GetInRoomCheckEvent
    }

    suspend fun editRoomProfile(
        roomId: String?,
        name: String?,
        tag: String?,
        announcement: String?,
        mode: String?
    ): RoomEditProfileEvent {
        // Does not switch dispatcher: it enqueues and suspends until one of the callbacks resumes
        // it.
        return suspendCoroutine<Any?> { cont ->
            JsonEventRequest(
                Any(),
                RoomEditProfileEvent::class.java
            ).apply {
                requestData.run {
                    setRequestUrl(ApiUrls.ROOM_EDIT_PROFILE)
                    addQueryData("roomId", roomId)
                    addQueryData("name", name)
                    addQueryData("tag", tag)
                    addQueryData("announcement", announcement)
                    addQueryData("mode", mode)
                }

                // The handler is set on the JsonEventRequest itself, not on its inner request
                // object as in the JsonRequest-based methods.
                setRequestHandler(object : OriginDataCallback<Any, Any> {
                    override fun processOriginData(originData: Any): Any {
                        val json = (originData as JsonData).optJson("data")
                        return RoomEditProfileEvent(Any(), json)
                    }

                    override fun onRequestFinish(data: Any?) {
                        cont.resume(data)
                    }

                    override fun onRequestFail(failData: FailData) {
                        cont.resumeWithException(failData.exception)
                    }
                })

                enqueue()
            }
        } as RoomEditProfileEvent
    }

    /**
     * Fire-and-forget: the caller's requestTag labels the request, and NoReceiverJsonEvent is the
     * response type.
     */
    fun submitRoomText(
        requestTag: Any,
        roomId: String?,
        resourceId: String,
        text: String,
        extend: Pair<Float, Float>,
        deleted: Boolean = false
    ) {
        JsonEventRequest(
            requestTag,
            NoReceiverJsonEvent::class.java
        ).apply {
            requestData.run {
                setRequestUrl(ApiUrls.ROOM_SUBMIT_TEXT)
                addQueryData("roomId", roomId)
                addQueryData("resourceId", resourceId)
                addQueryData("text", text)
                addQueryData("deleted", deleted)
                // The pair is sent as one comma-joined string, e.g. Pair(0.5f, 1.25f) becomes
                // "0.5,1.25".
                val extendData = "${extend.first},${extend.second}"
                addQueryData("extend", extendData)
            }

            // Among this object's requests, only this one turns on setPostEventWhenFail.
            setPostEventWhenFail(true)
            enqueue()
        }
    }

    /**
     * The response type is the primitive boolean class, so the unwrapped data field must parse to
     * a boolean for the final cast to succeed.
     */
    suspend fun shareToUsers(roomId: String?, toUids: String?, from: String?): Boolean {
        return withContext(Dispatchers.IO) {
            suspendCoroutine<Any?> { cont ->
                JsonRequest.forClass(java.lang.Boolean.TYPE).run {
                    requestData.run {
                        setRequestUrl(ApiUrls.SHARE_TO_USERS)
                        addQueryData("roomId", roomId)
                        addQueryData("toUids", toUids)
                        addQueryData("from", from)
                    }

                    request.setRequestHandler(object : OriginDataCallback<Any, Any> {
                        override fun processOriginData(originData: Any): Any {
                            val rawData = (originData as JsonData).rawData
                            // JSONObject.wrap turns rawData into a JSON-compatible value whose
                            // text fastjson reparses as the BaseResponse envelope.
                            val json = JSON.parseObject(JSONObject.wrap(rawData).toString(), BaseResponse::class.java)
                            // The envelope's data field is parsed again into responseType,
                            // ignoring mismatched fields; the !! throws if responseType is unset.
                            return JSON.parseObject(
                                JSONObject.wrap(json.data).toString(),
                                this@run.responseType!!,
                                Feature.IgnoreNotMatch
                            )
                        }

                        override fun onRequestFinish(data: Any?) {
                            cont.resume(data)
                        }

                        override fun onRequestFail(failData: FailData) {
                            cont.resumeWithException(failData.exception)
                        }
                    })

                    enqueue()
                }
            }
        } as Boolean
    }

    /**
     * Returns null when the entity has no shareUsers, otherwise the list with null entries
     * removed.
     */
    suspend fun sharedList(type: String?): List<RoomShareUser>? {
        return (withContext(Dispatchers.IO) {
            // Most recent conversations with real users, only needed for the friends list
            val toUidList by lazy {
                AppDatabase.getInstance().conversationDao()
                    .getTopThirty(30)
            }
            // Three conversations a, b, c give "a,b,c"; an empty result or any type other than
            // "friends" sends null toUids.
            val toUids = if (type == "friends" && toUidList.isNotEmpty()) {
                val sb = StringBuilder()
                // Each entry is appended as its string form, and the comma is skipped after the
                // last index, so no trailing separator.
                toUidList.forEachIndexed { index, chatInfo ->
                    sb.append(chatInfo)
                    if (index != toUidList.size - 1) {
                        sb.append(",")
                    }
                }
                sb.toString()
            } else {
                null
            }

            // Still on the IO dispatcher here, so the database read above and the request setup
            // stay off the caller's thread.
            suspendCoroutine<Any?> { cont ->
                JsonRequest.forClass(RoomSharedListEntity::class.java).run {
                    requestData.run {
                        setRequestUrl(ApiUrls.SHARED_LIST)
                        addQueryData("type", type)
                        addQueryData("toUids", toUids)
                    }

                    request.setRequestHandler(object : OriginDataCallback<Any, Any> {
                        override fun processOriginData(originData: Any): Any {
                            val rawData = (originData as JsonData).rawData
                            val json = JSON.parseObject(JSONObject.wrap(rawData).toString(), BaseResponse::class.java)
                            return JSON.parseObject(
                                JSONObject.wrap(json.data).toString(),
                                this@run.responseType!!,
                                Feature.IgnoreNotMatch
                            )
                        }

                        override fun onRequestFinish(data: Any?) {
                            cont.resume(data)
                        }

                        override fun onRequestFail(failData: FailData) {
                            cont.resumeWithException(failData.exception)
                        }
                    })

                    enqueue()
                }
            }
        } as RoomSharedListEntity).shareUsers?.filterNotNull()
    }

}
