/*
 * Drives parts of a chat screen: a new-message entry, a countdown label and a voice tip overlay,
 * and it works out the presenter's last reward time from stored messages. The activity, binding,
 * scope and presenter are lateinit and must be set before any method runs, while chatSession
 * supplies the chat id and the other user's uid. The new-message flow waits in scope, queues a
 * conversation load on IO, then starts a GlobalScope job that looks the conversation up and
 * switches to Main to show or hide the entry. The reward lookup runs raw Room queries against the
 * message table, closing each cursor and releasing each query in finally.
 */
package com.obvovik.app.feature.chat.controller

import android.app.Activity
import android.widget.TextView
import androidx.room.RoomSQLiteQuery
import com.blankj.utilcode.util.SpanUtils
import com.srain.cube.request.JsonData
import com.obvovik.amo.R
import com.obvovik.app.feature.chat.presenter.ChatPresenter
import app.im.message.ConversationManager
import com.obvovik.base.AppDatabase
import userdata.UserData
import click.ViewClickUtils
import app.chat.db.MessageDaoImpl
import app.binding.ActivityAmoChatBinding
import format.Assertions
import entity.ChatInfo
import app.chat.entity.Message2
import appengine.AppResources
import session.ChatSession
import app.util3.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewController {

    lateinit var activity: Activity
    lateinit var binding: ActivityAmoChatBinding
    lateinit var scope: CoroutineScope
    lateinit var chatPresenter: ChatPresenter
    /**
     * Nullable; methods that need it return early without touching the view or the presenter when
     * it is null.
     */
    var chatSession: ChatSession? = null

    // Job for notification handling
    private var notificationJob: Job? = null

    // Subscriptions for the voice tip and the countdown
    private var voiceTipDisposable: tx.b_2? = null
    /**
     * Disposed by CountDownAction once the countdown reaches zero, and voiceTipDisposable by
     * VoiceTipsDismissAction.
     */
    private var countDownDisposable: tx.b_2? = null

    private fun notificationNewMessage() {
        scope.launch {
            // The session is read only after this 200 ms pause, so a session set within that
            // window is still picked up.
            delay(200L)
            // Stops silently if there is no session or no chat id.
            val normalizedChatId = chatSession?.conversation()?.chatId() ?: return@launch

            withContext(Dispatchers.IO) {
                // withContext suspends until the queue call returns, so the load is queued before
                // the lookup job below starts.
                ConversationManager.INSTANCE.queueConversationLoad(normalizedChatId)
            }

            // This job is not tied to scope, so cancelling scope leaves it running; that is why
            // showNewMessage checks the activity state before touching views. Each call replaces
            // the stored reference.
            notificationJob = GlobalScope.launch(Dispatchers.IO) {
                showNewMessage(normalizedChatId)
            }
        }
    }

    private suspend fun showNewMessage(chatId: String) {
        // Any Throwable from the lookup is printed and turned into null, which hides the entry
        // rather than failing.
        val chatInfo = try {

            AppDatabase.getInstance().conversationDao().findByChatId(chatId)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }

        withContext(Dispatchers.Main) {
            // Views are left alone once the activity is destroyed or finishing.
            if (activity.isDestroyed || activity.isFinishing) {
            } else {
                val entryButton = binding.tvNewMessageDisplay
                if (chatInfo != null) {
                    AppUtils.makeVisible(entryButton)
                    // The handler forwards to onNewMessageClicked, which clicks
                    // selroViaEntryButton.
                    ViewClickUtils.setOnClick(entryButton) {
                        onNewMessageClicked(chatInfo)
                    }
                } else {
                    AppUtils.makeGone(entryButton)
                }
            }
        }
    }

    /**
     * Dismisses the voice tip overlay.
     */
    private inner class VoiceTipsDismissAction : Function1<Int, Unit> {
        /**
         * The Int argument is not read; each call hides the image and disposes the voice tip
         * subscription.
         */
        override fun invoke(p1: Int) {
            val voiceTipImage = binding.imgVoiceTip
            AppUtils.makeGone(voiceTipImage)
            voiceTipDisposable?.dispose()
        }
    }

    /**
     * Called every second to update the countdown display.
     */
    private inner class CountDownAction(
        private val currentTime: Ref.LongRef,
        private val tvCountDown: TextView
    ) : Function1<Long, Unit> {
        /**
         * Subtracts 1000 ms from the shared LongRef on each tick. Starting at 2500 gives 1500,
         * 500, then -500, where the subscription is disposed; the label still renders that tick,
         * showing -500 / 1000 = 0 seconds because integer division truncates toward zero.
         */
        override fun invoke(p1: Long) {
            currentTime.element -= 1000L
            if (currentTime.element <= 0L) {
                countDownDisposable?.dispose()
            }

            // Builds the label on tvCountDown from the expire string followed by the remaining
            // whole seconds.
            val spanUtils = SpanUtils(tvCountDown)
            spanUtils.a(AppResources.getString2(R.string.expire))
            spanUtils.a(Assertions.formatSeconds(currentTime.element / 1000))
            spanUtils.c()
        }
    }

    /**
     * Clicks the privacy media entry button.
     */
    private class ShowPrivacyEntryAction(
        private val binding: ActivityAmoChatBinding
    ) : Function0<Unit> {
        override fun invoke() {
            // performClick runs the button's own click listener as if it were tapped.
            binding.selroViaEntryButton.performClick()
        }
    }

    /**
     * Works out the last reward time of the current chat from the stored messages.
     *
     * 1. Look up my latest message in this chat.
     * 2. If there is none, take the time of the other user's latest message with
     *    reward info, or the current time if there is no such message.
     * 3. Otherwise take the time of my latest message and read the reward info of
     *    the other user's next message after it.
     */
    private suspend fun updateChatUserInfoTask() {
        val session = chatSession ?: return
        val conversation = session.conversation()
        val chatId = conversation.chatId()
        val uid = session.user?.uid
        // Needs a non-empty chat id and a non-empty other uid; otherwise lastRewardTime keeps its
        // previous value.
        if (chatId.isNotEmpty() && uid != null && uid.isNotEmpty()) {
            // Step 1: Get my uid
            val myUid = UserData.instance.uid

            // Step 2: Find last message from me in this chat
            val ownMessage = AppDatabase.getInstance().messageDao()
                as MessageDaoImpl
            // The second argument is the number of placeholders; bind indexes start at 1.
            val room = RoomSQLiteQuery.acquire(
                "select * from message where chatId = ? and senderUid = ? order by time desc limit 1", 2
            )
            room.bindString(1, chatId)
            // A null own uid is bound as NULL, and senderUid = NULL matches no row in SQL, so this
            // leads to the no-own-message branch.
            if (myUid == null) {
                room.bindNull(2)
            } else {
                room.bindString(2, myUid)
            }
            ownMessage.database.b()
            val ownCursor = ownMessage.database.query(room)
            // Only the first row is mapped; finally closes the cursor and releases the query even
            // when mapping throws.
            val latestOwnMsg = try {
                if (ownCursor.moveToFirst()) ownMessage.mapMessage(ownCursor) else null
            } finally {
                ownCursor.close()
                room.release()
            }

            if (latestOwnMsg == null) {
                // Step 2a: No own message — look for rewardInfo message
                val rewardDao = AppDatabase.getInstance().messageDao()
                    as MessageDaoImpl
                // The LIKE does a substring match on the raw content text, so any message whose
                // content contains rewardInfo anywhere qualifies.
                val room2 = RoomSQLiteQuery.acquire(
                    "select * from message where chatId = ? and senderUid = ? and content like '%rewardInfo%' order by time desc limit 1", 2
                )
                room2.bindString(1, chatId)
                if (uid == null) {
                    room2.bindNull(2)
                } else {
                    room2.bindString(2, uid)
                }
                rewardDao.database.b()
                val rewardCursor = rewardDao.database.query(room2)
                val rewardMsg = try {
                    if (rewardCursor.moveToFirst()) rewardDao.mapMessage(rewardCursor) else null
                } finally {
                    rewardCursor.close()
                    room2.release()
                }
                if (rewardMsg != null) {
                    // optJson chains through attrs and rewardInfo when reading the parsed content.
                    val jd = JsonData.create(rewardMsg.content)
                    val rewardInfo = jd.optJson("attrs").optJson("rewardInfo")
                    val hasReceived = if (rewardInfo.has("hasReceived")) {
                        rewardInfo.optBoolean("hasReceived")
                    } else {
                        false
                    }
                    chatPresenter.lastRewardTime = rewardMsg.time
                } else {
                    // With neither an own message nor a reward message from the other user, the
                    // current time is used.
                    chatPresenter.lastRewardTime = System.currentTimeMillis()
                }
            } else {
                // Step 3: Find the next message from the other user after our last msg
                val msgTime = latestOwnMsg.time
                val nextMsgDao = AppDatabase.getInstance().messageDao()
                    as MessageDaoImpl
                // Takes messages from the other user strictly after the own message time; the row
                // limit is bound as a parameter, 1, so at most one row comes back.
                val room3 = RoomSQLiteQuery.acquire(
                    "select * from message where chatId = ? and senderUid = ? and time > ? limit ?", 4
                )
                room3.bindString(1, chatId)
                if (uid == null) {
                    room3.bindNull(2)
                } else {
                    room3.bindString(2, uid)
                }
                room3.bindLong(3, msgTime)
                room3.bindLong(4, 1)
                nextMsgDao.database.b()
                val nextCursor = nextMsgDao.database.query(room3)
                val nextMsg = try {
                    // The list is sized from the cursor count; firstOrNull yields null when no
                    // message follows.
                    val result = ArrayList<Message2>(nextCursor.count)
                    while (nextCursor.moveToNext()) {
                        result.add(nextMsgDao.mapMessage(nextCursor))
                    }
                    result
                } finally {
                    nextCursor.close()
                    room3.release()
                }.firstOrNull()

                // Set lastRewardTime to our own message time
                chatPresenter.lastRewardTime = latestOwnMsg.time

                // lastRewardTime already holds the own message time whether or not a later message
                // exists: an own message at 1000 with a reply at 1500 still gives 1000.
                if (nextMsg != null) {
                    val jd = JsonData.create(nextMsg.content)
                    val rewardInfo = jd.optJson("attrs").optJson("rewardInfo")
                    val hasReceived = if (rewardInfo.has("hasReceived")) {
                        rewardInfo.optBoolean("hasReceived")
                    } else {
                        false
                    }
                }
            }
        }
    }

    private fun onNewMessageClicked(chatInfo: ChatInfo) {
        // Does the same click as ShowPrivacyEntryAction; the chatInfo argument is not read.
        binding.selroViaEntryButton.performClick()
    }
}
