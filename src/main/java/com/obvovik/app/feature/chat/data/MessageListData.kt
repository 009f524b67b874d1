/*
 * Keeps, per chat, the ordered list of items shown in a conversation: message items plus divider
 * items between neighbours more than two minutes apart, sorted by display time, then id. Loaders
 * read pages from the cache through a per-chat LastMessageCursor, locked on that cursor. They then
 * build items, drop status-2 and already-held messages, add dividers and sort, all under the write
 * lock. New, updated, removed and local messages edit the same lists under the write lock. After a
 * change, a copy without silent messages is posted as a MessageListUpdateEvent from outside the
 * write lock.
 */
package com.obvovik.app.feature.chat.data

import android.util.Log
import analytics.AnalyticsEvent
import dbtask.CacheManager
import chatitem.ChatMessageBaseItem
import chatitem.DividerItem
import app.chat.message2.SystemItem
import com.obvovik.app.event.chat.MessageListUpdateEvent
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.im.log.IMLogClient
import app.im.message.ConversationManager
import conversation.ConversationTracker
import app.im.message.HistoryMessageQuery
import app.im.message.LastMessageCursor
import app.im.message.MessageHandler
import converters.MessageConverters
import app.chat.entity.Message2
import thread.pool.ThreadPools
import message.ImageMessage
import app.message.AppMessage
import session.NimSessionTag
import itemfactory.MessageItemFactory
import app.util5.ObservableLists
import logutil.LogUtils
import keys.CacheKey
import newerquery.MessagesAfterQuery
import olderquery.MessagesBeforeQuery
import app.chat.message2.PrivatePhotoItem
import conversationstore.PagingState
import message.LocalMessage
import selectors.MessageSelectors
import java.util.Collections
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

class MessageListData() {

    /**
     * Items per chat key, each list kept in comparator order; writers change it under writeLock
     * and readers filter it under readLock.
     */
    val messagesByChat: MutableMap<String, MutableList<ChatMessageBaseItem>> = mutableMapOf()

    /**
     * Per-chat paging cursor; loads lock on the cursor itself, so reset, query and update for one
     * chat run one at a time.
     */
    private val sessionsByChat: MutableMap<String, LastMessageCursor> = mutableMapOf()

    private val readLock: Lock

    val writeLock: Lock

    // 读写锁来自同一个 ReentrantReadWriteLock
    init {
        // A thread holding the write lock may still take the read lock, which lets showPage and
        // the search load call isMissingMessage.
        val lock = ReentrantReadWriteLock()
        readLock = lock.readLock()
        writeLock = lock.writeLock()
    }

    val executor: ThreadPoolExecutor = ThreadPools.createExecutor("cp-paging-executor-pool-", 0, 1)

    val comparator: MessageComparator = MessageComparator()

    var messageHandler: MessageHandler? = null

    companion object {
        val divider = DividerHelper()
        val instance = MessageListData()
    }

    /**
     * Chats ConversationManager doesn't know are left untouched. Otherwise the list stays in the
     * map, emptied, and the cursor is reset if there is one.
     */
    fun resetMessageList(chatToken: String, notifyUpdate: Boolean) {
        if (!ConversationManager.containsChatId(chatToken)) {
            return
        }
        clearMessages(chatToken)
        val cursor = sessionsByChat[chatToken]
        cursor?.reset()
        if (notifyUpdate) {
            postListUpdate(chatToken, append = false)
        }
    }

    /**
     * Adds the cached messages before the searched one, and those from it on, to the chat's list,
     * then posts them with the searched id. Nothing happens when the chat has no cursor or the
     * searched message isn't cached. The list isn't cleared first, and items it already holds are
     * skipped.
     */
    fun loadMessageListWithSearchMessageId(chatToken: String, searchMessageId: String) {
        val cursor = sessionsByChat[chatToken]
        val page =
            cursor?.let { synchronized(it) {
                cursor.reset()
                val searchMessage = CacheManager.get(CacheKey(searchMessageId, 5)) as Message2?
                if (searchMessage != null) {
                    val messages =
                        CacheManager.queryList(MessagesBeforeQuery(chatToken, searchMessage.time, searchMessageId))
                    val newCache =
                        CacheManager.queryList(MessagesAfterQuery(chatToken, searchMessage.time, searchMessageId))
                    messages.addAll(newCache)
                    val resultMessages = ObservableLists.map(messages, MessageConverters.TO_MESSAGE)
                    cursor.updateFromMessages(resultMessages)
                    // The count passed on is one less than the after-query's rows: 4 rows give 3.
                    MessageHandler.MessagePage(resultMessages, newCache.size - 1)
                } else null
            } }
        if (page != null) {
            val resultMessages = page.messages
            val total = page.total
            val userIds = ObservableLists.toSet(resultMessages, MessageSelectors.USER_ID)
            UserInfoDataProvider.instance.loadUsersFromDb(userIds)
            // User rows are loaded before the write lock is taken, so that work doesn't hold it.
            writeLock.lock()
            try {
                val resultMessagesWithoutDelete =
                        ObservableLists.filter(resultMessages) { it.status != 2 }

                val sourceList =
                    ObservableLists.mapThenFilter(
                        resultMessagesWithoutDelete, MessageItemFactory::create
                    ) { isMissingMessage(it) }
                val messages = messagesByChat.getOrPut(chatToken) { mutableListOf() }
                // sourceList runs oldest to newest. Reversing it gives insertDividers the
                // newest-first order it walks from the back, so each divider is judged against the
                // older message before it. The sort merges the result with what the list already
                // held.
                messages.addAll(divider.insertDividers(sourceList.asReversed()))
                Collections.sort(messages, comparator)
            } catch (t: Throwable) {
                t.printStackTrace()
            } finally {
                writeLock.unlock()
            }
            val data = copyList(chatToken)
            // When the chat token can't be found, the list is already changed but nothing is
            // posted.
            val token = ConversationManager.findChatToken(chatToken) ?: return
            MessageListUpdateEvent(token, data, true, true, total, searchMessageId).post()
        }
    }

    /**
     * Swaps the first non-divider item whose message equals this one for a newly built item and
     * re-sorts, since the new item may order differently. For open chats the list is posted even
     * when no item matched.
     */
    fun updateMessage(message: AppMessage) {
        if (!isChatOpen(message.chatToken)) {
            return
        }
        writeLock.lock()
        try {
            val list = messagesByChat.getOrPut(message.chatToken.key()) { mutableListOf() }
            for (i in 0 until list.size) {
                val item = list[i]
                if (item !is DividerItem && item.message == message) {
                    val newItem = MessageItemFactory.create(message)
                    list[i] = newItem
                    Collections.sort(list, comparator)
                    break
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            writeLock.unlock()
        }
        postListUpdate(message.chatToken.key())
    }

    /**
     * Three cases stop early with a log entry: the chat isn't open, the status is 2, or an equal
     * item is already listed. Otherwise the item is added, with a divider if needed, and posted
     * with append set.
     */
    fun onNewMessage(message: AppMessage, isReceive: Boolean) {
        if (!isChatOpen(message.chatToken)) {
            val event = AnalyticsEvent("im-stream")
            event.put("op", "onNewMessageLoad.isNotOpen")
            event.put("message", message)
            event.put("chatToken", message.chatToken)
            event.put("isReceive", isReceive)
            IMLogClient.getInstance().log(event)
            return
        }
        if (message.status == 2) {
            val event = AnalyticsEvent("im-stream")
            event.put("op", "onNewMessageLoad.canNotShow")
            event.put("message", message)
            IMLogClient.getInstance().log(event)
            return
        }

        ConversationTracker.onNewMessage(message.chatToken.key())
        val item = MessageItemFactory.create(message)
        // Checked while holding the write lock; isMissingMessage's read lock is reentrant for
        // this thread.
        writeLock.lock()
        if (!isMissingMessage(item)) {
            // Released by hand because this early return comes before the try/finally.
            writeLock.unlock()
            val event = AnalyticsEvent("im-stream")
            event.put("op", "onNewMessageLoad.isNotContains")
            event.put("message", message)
            IMLogClient.getInstance().log(event)
            return
        }
        try {
            LogUtils.debugf("MessageListData", "new message load: %s", message.payload)
            val messages =
                messagesByChat.getOrPut(message.chatToken.key()) { mutableListOf() }
            addMessageAndDivider(messages, item, message)
        } catch (it: Throwable) {
            val event = AnalyticsEvent("im-stream")
            event.put("op", "onNewMessageLoad.throw")
            event.put("message", message)
            event.put("t", Log.getStackTraceString(it))
            IMLogClient.getInstance().log(event)
            it.printStackTrace()
        } finally {
            writeLock.unlock()
        }
        postListUpdate(message.chatToken.key(), true)
    }

    /**
     * Silent messages are left out. A chat with no list, or an error while filtering, gives an
     * empty list instead of an exception.
     */
    fun copyList(chatToken: String): List<ChatMessageBaseItem> {
        readLock.lock()
        return try {
            ObservableLists.filter(
                messagesByChat[chatToken] ?: mutableListOf()
            ) { !it.message.isSilent }
        } catch (t: Throwable) {
            t.printStackTrace()
            mutableListOf()
        } finally {
            readLock.unlock()
        }
    }

    /**
     * The list object is kept in the map, only emptied; chats with no list are untouched.
     */
    fun clearMessages(chatToken: String) {
        writeLock.lock()
        try {
            val current = messagesByChat[chatToken]
            current?.clear()
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            writeLock.unlock()
        }
    }

    /**
     * Gives the first non-divider item for this message with its index, or null; a chat with no
     * list gets an empty one put in the map.
     */
    private fun findMessageIndex(message: AppMessage): IndexedItem? {
        val sessionList = messagesByChat.getOrPut(message.chatToken.key()) { mutableListOf() }
        val index =
            sessionList.withIndex().find { (_, item) ->
                item !is DividerItem && item.message == message
            }
        return index?.let { IndexedItem(it.index, it.value) }
    }

    /**
     * Removes the first item whose message id matches, together with its divider. It then adds a
     * divider before the item that moved up, if needsDivider asks for one against its new upstream
     * item. The list is posted whether or not anything matched.
     */
    fun removeMessage(messageId: String, sessionKey: String) {
        writeLock.lock()
        try {
            val messageList = messagesByChat.getOrPut(sessionKey) { mutableListOf() }
            for (index in 0 until messageList.size) {
                if (messageList[index].message.id != messageId) {
                    continue
                }

                // A divider carries its message's id and sorts just before it. So a match on a
                // divider means the message itself lands on this index once the divider is gone.
                if (messageList[index] is DividerItem) {
                    messageList.removeAt(index)
                }

                messageList.removeAt(index)
                val hasIndex = ObservableLists.isValidIndex(messageList, index)
                val hasUpstream = ObservableLists.isValidIndex(messageList, index - 1)

                // Example: in [A, D(B), B, C] with C 200 s after A, removing B leaves [A, C]. C is
                // over 120 s after A, so D(C) goes in at index 1. Had C its own divider, current
                // would be that divider and nothing would be added, unless A is a system item.
                if (hasIndex && hasUpstream) {
                    val upstream = messageList[index - 1]
                    val current = messageList[index]

                    if (divider.needsDivider(current, upstream)) {
                        messageList.add(index, DividerItem(current.message))
                    }
                }
                break
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            writeLock.unlock()
        }
        postListUpdate(sessionKey)
    }

    /**
     * From the posted copy, takes each private photo item's url and each image item's local path,
     * in list order.
     */
    fun getMessageKeys(sessionKey: String): ArrayList<String> {
        val list = arrayListOf<String>()
        copyList(sessionKey).forEach {
            when (it) {
                is PrivatePhotoItem -> list.add(it.url)
                is ImageMessage -> list.add(it.localPath)
            }
        }
        return list
    }

    fun isChatOpen(chatToken: NimSessionTag): Boolean {
        return ConversationManager.containsChatToken(chatToken)
    }

    /**
     * The caller holds the write lock. The new item is checked only against the current last item,
     * before the sort places it. No divider is added when displayTime is 0 or less.
     */
    private fun addMessageAndDivider(
        messageList: MutableList<ChatMessageBaseItem>,
        item: ChatMessageBaseItem,
        message: AppMessage
    ) {
        if (divider.needsDivider(item, messageList.lastOrNull())) {
            if (message.displayTime > 0) {
                messageList.add(DividerItem(message))
            }
        }
        messageList.add(item)
        Collections.sort(messageList, comparator)
    }

    /**
     * True when the chat's list holds no item equal to this one, so the result follows the items'
     * equals.
     */
    fun isMissingMessage(item: ChatMessageBaseItem): Boolean {
        readLock.lock()
        return try {
            val messageList = messagesByChat[item.message.chatToken.key()] ?: mutableListOf()
            !messageList.contains(item)
        } finally {
            readLock.unlock()
        }
    }

    /**
     * Nothing is posted when the chat token can't be found. -1 stands where the search load passes
     * its newer-message count.
     */
    fun postListUpdate(sessionKey: String, append: Boolean = false) {
        val data = copyList(sessionKey)
        val token = ConversationManager.findChatToken(sessionKey) ?: return
        MessageListUpdateEvent(token, data, append, false, -1).post()
    }

    /** Paging state of each chat whose list is shown, by chat id. */
    val pagingMap: MutableMap<String, PagingState> = mutableMapOf()

    /** Messages per loaded page. */
    val pageSize: Int = MessagesAfterQuery.PAGE_SIZE

    /**
     * Starts the chat's paging over: nothing loaded, older messages may remain. The chat gets a
     * cursor here when it has none, so the loads below find one.
     */
    fun resetPaging(chatToken: String) {
        // This class never adds pagingMap entries; a chat without one skips this step and the
        // paging updates in loadLatest.
        pagingMap[chatToken]?.reset()
        sessionsByChat.getOrPut(chatToken) { LastMessageCursor() }.reset()
    }

    /** Loads the page around the message with this id: older messages, then it and newer ones. */
    fun loadAroundMessage(chatToken: String, messageId: String) {
        loadMessageListWithSearchMessageId(chatToken, messageId)
    }

    /**
     * Replaces the chat's list with its newest page of messages; notifyUpdate also posts the new
     * list.
     */
    fun loadLatest(chatToken: String, notifyUpdate: Boolean) {
        val cursor = sessionsByChat.getOrPut(chatToken) { LastMessageCursor() }
        val messages = synchronized(cursor) {
            cursor.reset()
            // With no upper time bound the query returns the newest page, oldest first.
            val rows = CacheManager.queryList(MessagesBeforeQuery(chatToken, Long.MAX_VALUE, ""))
            val loaded = ObservableLists.map(rows, MessageConverters.TO_MESSAGE)
            cursor.updateFromMessages(loaded)
            loaded
        }
        pagingMap[chatToken]?.let {
            it.loadedPages = 1
            // A full page counts as having older messages: exactly pageSize rows sets hasOlder
            // even if none remain, while any shorter page clears it.
            it.hasOlder = messages.size >= pageSize
            it.hasNewer = false
        }
        // Reversed to the newest-first order showPage takes; replace drops what the list held.
        showPage(chatToken, messages.asReversed(), true, notifyUpdate)
    }

    /** Adds the page of messages older than the loaded ones to the chat's list, then posts it. */
    fun loadOlder(chatToken: String) {
        val cursor = sessionsByChat.getOrPut(chatToken) { LastMessageCursor() }
        val messages = synchronized(cursor) {
            // The cursor's oldest time and id bound the query. They are read and updated under the
            // cursor's lock, so two loads of a chat don't use the same bound.
            val rows = CacheManager.queryList(HistoryMessageQuery(chatToken, cursor.oldestTime, cursor.oldestId ?: "", pageSize))
            val loaded = ObservableLists.map(rows, MessageConverters.TO_MESSAGE)
            cursor.updateFromMessages(loaded)
            loaded
        }
        // Keeps the held items and always posts; pagingMap is not touched here.
        showPage(chatToken, messages, false, true)
    }

    /**
     * Puts a loaded page (newest first, as insertDividers reads it) into the chat's list: in place of
     * what it held (replace), or the messages it lacks. notifyUpdate also posts the list.
     */
    private fun showPage(chatToken: String, messages: List<AppMessage>, replace: Boolean, notifyUpdate: Boolean) {
        UserInfoDataProvider.instance.loadUsersFromDb(ObservableLists.toSet(messages, MessageSelectors.USER_ID))
        writeLock.lock()
        try {
            val list = messagesByChat.getOrPut(chatToken) { mutableListOf() }
            if (replace) {
                list.clear()
            }
            // Messages with status 2 are left out, as in onNewMessage.
            val items = ObservableLists.filter(
                ObservableLists.filterThenMap(messages, { it.status != 2 }, MessageItemFactory::create)) { isMissingMessage(it) }
            // Dividers are judged within the page only. Its oldest item has no upstream, so it
            // always gets a divider when its displayTime is positive, and the sort then merges the
            // page in.
            list.addAll(divider.insertDividers(items))
            Collections.sort(list, comparator)
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            writeLock.unlock()
        }
        if (notifyUpdate) {
            postListUpdate(chatToken)
        }
    }

    /**
     * Adds a message made on this device (a user card, for example) to its chat's list. It is
     * neither stored nor sent. notifyUpdate also posts the list.
     */
    fun insertMessage(message: LocalMessage, notifyUpdate: Boolean) {
        // Built from the local message's key, content and time; it then follows onNewMessage's
        // divider rule and is posted with append set.
        val appMessage = AppMessage(message.key.toSessionTag(), message.content.toMessageContent(), message.time)
        val chatToken = appMessage.chatToken.key()
        val item = MessageItemFactory.create(appMessage)
        writeLock.lock()
        try {
            addMessageAndDivider(messagesByChat.getOrPut(chatToken) { mutableListOf() }, item, appMessage)
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            writeLock.unlock()
        }
        if (notifyUpdate) {
            postListUpdate(chatToken, true)
        }
    }

    data class IndexedItem(val index: Int, val item: ChatMessageBaseItem)

    class DividerHelper() {

        /**
         * Walks source from its end, so a newest-first list comes out oldest first. Each item is
         * preceded by a divider when needsDivider asks for one against the item before it and its
         * displayTime is positive. Example: a, b and c at 1 000, 61 000 and 301 000 ms give D(a),
         * a, b, D(c), c. a has no upstream, b is 60 s after a, and c is 240 s after b. Upstream
         * moves on even when a divider is skipped.
         */
        fun insertDividers(source: List<ChatMessageBaseItem>): List<ChatMessageBaseItem> {
            val targetList = mutableListOf<ChatMessageBaseItem>()
            var upstream: ChatMessageBaseItem? = null

            val iterator = source.listIterator(source.size)

            while (iterator.hasPrevious()) {
                val current = iterator.previous()
                if (needsDivider(current, upstream)) {
                    if (current.message.displayTime > 0) {
                        targetList.add(DividerItem(current.message))
                    }
                }
                targetList.add(current)
                upstream = current
            }

            return targetList
        }

        /**
         * The order of checks decides ties. No upstream gives true even for a null current, and a
         * null current then gives false. A system upstream gives true even before a divider.
         * Otherwise the answer is false when either item is a divider or the gap is 120 000 ms or
         * less. So 120 001 ms gives true, while a current older than its upstream has a negative
         * gap and gets none.
         */
        fun needsDivider(
            current: ChatMessageBaseItem?,
            upstream: ChatMessageBaseItem?
        ): Boolean {
            if (upstream == null) {
                return true
            }

            if (current == null) {
                return false
            }

            if (upstream is SystemItem) {
                return true
            }

            return if (current is DividerItem
                || upstream is DividerItem
                || current.message.displayTime - upstream.message.displayTime <= 60 * 2 * 1000
            ) {
                false
            } else {
                true
            }
        }

    }

    class MessageComparator() : Comparator<ChatMessageBaseItem> {
        /**
         * Two dividers, or two messages, with the same display time and id compare equal, so the
         * sort keeps their existing order.
         */
        override fun compare(o1: ChatMessageBaseItem, o2: ChatMessageBaseItem): Int {
            var c = o1.message.displayTime.compareTo(o2.message.displayTime)
            if (c == 0) {
                c = o1.message.id.compareTo(o2.message.id)
                if (c == 0) {
                    // 分隔条排在同一条消息之前
                    if (o2 is DividerItem && o1 !is DividerItem) {
                        return 1
                    }

                    if (o1 is DividerItem && o2 !is DividerItem) {
                        return -1
                    }
                }
            }
            return c
        }
    }

}
