/*
 * Fetches a voice room recommendation card and hands it out as a posted RoomRecommendCardEvent. A
 * queued card is handed out first, with no network call. Otherwise a request runs on the IO
 * dispatcher inside the caller's scope. Its result is either posted at once or queued, depending
 * on whether the current fragment from BackendFactory is a PartyLobbyActivity. Because this is a
 * singleton object, the queue is shared by every caller.
 */
package com.obvovik.app.feature.lantaren.utils

import apiurls.ApiUrls
import appengine.BackendFactory
import app.network.callback.JsonBeanCallback
import chat.ChatCoroutineScope
import com.obvovik.app.feature.lantaren.activity.PartyLobbyActivity
import com.obvovik.app.feature.lantaren.entity.RoomRecommendCardEntity
import com.obvovik.app.feature.lantaren.entity.RoomRecommendCardEvent
import com.obvovik.app.util.extension.launchTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.net.JsonRequest
import util.ArrayUtils
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.suspendCoroutine

/**
 * 语音房推荐卡片 获取与分发
 *
 */
object LantaRenRecommendCardHelper {

    private val service: ChatCoroutineScope = ArrayUtils.chatScope()
    /**
     * Holds cards fetched while the lobby was not showing; each later obtainRecommendCard call
     * drains at most one of them.
     */
    private val pendingCards = LinkedBlockingQueue<RoomRecommendCardEntity>()

    fun obtainRecommendCard(scope: CoroutineScope) {
        if (!pendingCards.isEmpty()) {
            // If the queue was emptied between the check and poll, run is skipped and the method
            // falls through to a fresh request.
            pendingCards.poll()?.run {
                RoomRecommendCardEvent(this).post()
                return
            }
        }
        scope.launchTask {
            val entity = withContext(Dispatchers.IO) {
                // Suspends until JsonBeanCallback resumes the continuation it is given; the result
                // is then cast to a nullable entity.
                suspendCoroutine {
                    with(JsonRequest.forClass(RoomRecommendCardEntity::class.java)) {
                        requestData.requestUrl = ApiUrls.ROOM_RECOMMEND_CARD
                        request.setRequestHandler(JsonBeanCallback(this, it))
                        enqueue()
                    }
                }
            } as RoomRecommendCardEntity?
            if (entity != null && entity.haveRecommend == true && entity.cardMessage != null) {
                // 1. 不是语音房 加入等待队列
                // 2. 是语音房 直接显示
                val fragment = BackendFactory.getInstance().fragment
                // With no current fragment, the fetched card is dropped rather than queued.
                if (fragment != null) {
                    if (fragment !is PartyLobbyActivity) {
                        pendingCards.put(entity)
                    } else {
                        RoomRecommendCardEvent(entity).post()
                    }
                }
            }
        }

    }

}
