package app.im.message

import android.text.TextUtils
import app.chat.im.ConversationUpdater
import app.chat.db.ConversationDaoImpl
import app.dispatch.TaskDispatcher
import app.dispatch3.AppCallbackDispatcher
import com.obvovik.app.feature.conversation.data.ConversationListData
import app.message.AppMessage
import async.tasks.DispatchTask
import com.obvovik.base.AppDatabase
import com.obvovik.im.data.ConversationData
import com.srain.cube.request.JsonData
import dbtask.CacheManager
import entity.ChatInfo
import session.NimSessionTag
import target.ChatTarget
import thread.pool.ThreadPools
import userdata.BatchTask
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Predicate
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The app's conversation cache: the conversations met so far by chat id (filled from the server's
 * chat-info JSON and re-read from the conversation table), the chats whose page is open, and a
 * queue that runs the per-user database tasks one at a time per user.
 */
object ConversationManager {

    /** For Kotlin callers that spell the Java name. */
    val INSTANCE: ConversationManager get() = this

    @JvmField
    val instance: ConversationManager = this

    /** Told when the server sends new data for a chat whose page is open. */
    @JvmField
    var listener: ConversationUpdater? = null

    /** Open chat pages by chat key. */
    @JvmField
    val openChatTokens = ConcurrentHashMap<String, NimSessionTag>()

    /** The task running now for each user key; the key's next task waits until it is removed. */
    @JvmField
    val pendingTasks = ConcurrentHashMap<String, Runnable>()

    @JvmField
    val flushTimer = FlushTimer()

    private val conversations = ConcurrentHashMap<String, ChatInfo>()
    private val queuedTasks = LinkedHashMap<String, ArrayDeque<Runnable>>()
    private val loadQueue: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val loadScheduled = AtomicBoolean()
    private val dirtyIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    private val allDirty = AtomicBoolean()

    /** DispatchTask kind whose default branch runs the task, then loadConversation(chatId). */
    private const val RUN_THEN_RELOAD = 16

    /** TaskDispatcher opcode whose last branch runs the task, clears pendingTasks, then processQueue(). */
    private const val RUN_THEN_NEXT = 23

    fun getConversation(chatId: String?): ChatInfo? =
        if (chatId.isNullOrEmpty()) null else conversations[chatId]

    fun hasConversation(chatId: String?): Boolean = getConversation(chatId) != null

    fun containsChatId(chatId: String?): Boolean =
        !chatId.isNullOrEmpty() && (openChatTokens.containsKey(chatId) || conversations.containsKey(chatId))

    /** True while the chat of this tag has its page open. */
    fun containsChatToken(chatToken: NimSessionTag?): Boolean =
        chatToken != null && openChatTokens.containsKey(chatToken.key)

    /** The tag of the open chat with this key, the same instance the page entered with. */
    fun findChatToken(key: String?): NimSessionTag? =
        if (key.isNullOrEmpty()) null else openChatTokens[key]

    fun enterConversation(chatToken: NimSessionTag?) {
        if (chatToken == null || chatToken.key.isNullOrEmpty()) {
            return
        }
        val key = chatToken.key
        openChatTokens[key] = chatToken
        if (chatToken.isActive) {
            CacheManager.post {
                (it.conversationDao() as ConversationDaoImpl).countUnread(chatToken.chatId, true)
                updateConversation(chatToken.chatId, true)
            }
        }
        if (chatToken.isActive && !conversations.containsKey(chatToken.chatId)) {
            queueConversationLoad(chatToken.chatId)
        }
    }

    fun leaveConversation(chatToken: NimSessionTag?) {
        val key = chatToken?.key
        if (!key.isNullOrEmpty()) {
            openChatTokens.remove(key)
        }
    }

    /** Forgets the conversation and takes its row off the conversation list. */
    fun removeConversation(chatId: String?) {
        if (!chatId.isNullOrEmpty()) {
            conversations.remove(chatId)
            dirtyIds.remove(chatId)
            ConversationListData.getInstance().remove(chatId)
        }
    }

    fun removeConversations(filter: Predicate<Any>) {
        conversations.keys.filter { filter.test(it) }.forEach { removeConversation(it) }
    }

    /** Has the chat's last message recomputed; notify also re-reads the conversation afterwards. */
    fun updateConversation(key: String?, notify: Boolean) {
        if (key.isNullOrEmpty()) {
            return
        }
        UpdateLastMessageTask(key, notify, false).run()
        if (notify) {
            dirtyIds.add(key)
            flushTimer.start()
        }
    }

    /** Applies update to the conversation with the user uid, when it is known. */
    fun updateConversation(uid: String?, update: (ChatInfo) -> Unit) {
        val chatId = if (uid.isNullOrEmpty()) null else ConversationCache.INSTANCE.getIdByAlias(uid)
        getConversation(chatId)?.let(update)
    }

    /** A received message: one more unread in its conversation unless its chat is open. */
    fun onMessageIn(chatId: String?) {
        if (!chatId.isNullOrEmpty() && !openChatTokens.containsKey(chatId)) {
            (AppDatabase.getInstance().conversationDao() as ConversationDaoImpl).countUnread(chatId, false)
        }
        updateConversation(chatId, true)
    }

    /** Updates the conversations of these messages' chats. */
    fun update(messages: List<AppMessage>?) {
        messages?.mapNotNullTo(LinkedHashSet<String>()) { it.chatToken.chatId.ifEmpty { null } }
            ?.forEach { updateConversation(it, true) }
    }

    fun updateExtra(chatId: String?, data: JsonData) {
        getConversation(chatId)?.ext = data.toString()
    }

    fun postChatData(chatId: String?, data: JsonData) {
        updateExtra(chatId, data)
    }

    /** Pins the conversation at time, or unpins it with 0; kept in the table, the list re-sorts. */
    fun postChatTime(chatId: String?, time: Long) {
        val info = getConversation(chatId) ?: return
        info.topWeight = time
        ConversationListData.getInstance().update(info)
        CacheManager.post { (it.conversationDao() as ConversationDaoImpl).setTopWeight(info.chatId, time) }
    }

    /** Marks every conversation read (unread and mention counts 0), then re-reads them into the list. */
    fun readAll() {
        CacheManager.post {
            DbTransactionTask.conversationIdGetter.run(it)
            updateConversationList()
        }
    }

    /**
     * Deletes every known conversation: its table row (BatchTask's conversation delete), and
     * through AppCallbackDispatcher's delete-all step its messages and its list row.
     */
    fun deleteAll() {
        val infos = ArrayList(conversations.values)
        if (infos.isEmpty()) {
            return
        }
        ThreadPools.executeDb(BatchTask(infos, 1))
        AppCallbackDispatcher.SELECTOR_10.accept(infos.map { it.chatId })
    }

    /** Re-reads every known conversation from the table on the next flush. */
    fun updateConversationList() {
        allDirty.set(true)
        flushTimer.start()
    }

    /**
     * Same as updateConversationList: waiting for the flush gives the table writes queued just
     * before (the fetched chats) time to land.
     */
    fun refresh() {
        updateConversationList()
    }

    /** Fetches every conversation of the user from the server, in the background. */
    fun loadAll() {
        ThreadPools.executeIo { fetch(emptyMap<String, Any>()) }
    }

    /** Fetches the conversation from the server soon, together with others queued meanwhile. */
    fun queueConversationLoad(chatId: String?) {
        if (chatId.isNullOrEmpty()) {
            return
        }
        loadQueue.add(chatId)
        if (loadScheduled.compareAndSet(false, true)) {
            ThreadPools.executeIo(StartTask(this, 0))
        }
    }

    /** Fetches the queued conversations. Blocks; background threads only. */
    fun loadConversations() {
        loadScheduled.set(false)
        val ids = ArrayList(loadQueue)
        loadQueue.removeAll(ids.toSet())
        if (ids.isNotEmpty()) {
            fetch(mapOf("chatIds" to TextUtils.join(",", ids)))
        }
    }

    /** Re-reads one conversation from the table. Blocks; background threads only. */
    fun loadConversation(chatId: String?) {
        if (chatId.isNullOrEmpty()) {
            return
        }
        val info: ChatInfo? = try {
            AppDatabase.getInstance().conversationDao().getByChatId(chatId)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        if (info != null) {
            remember(info)
        }
    }

    /**
     * Makes sure the IM targets map to known conversations; when one does not, the conversation
     * list is fetched again. Blocks; background threads only.
     */
    fun ensureConversationsByVendor(targets: Collection<ChatTarget?>) {
        if (targets.any { it != null && ConversationCache.INSTANCE.getIdByKey(it) == null }) {
            fetch(emptyMap<String, Any>())
        }
    }

    /** All the messages, once their targets' conversations are ensured and updated. */
    fun fetchConversationMessages(messagesByTarget: Map<ChatTarget, List<AppMessage>>): List<AppMessage> {
        ensureConversationsByVendor(messagesByTarget.keys)
        val messages = messagesByTarget.values.flatten()
        update(messages)
        return messages
    }

    /**
     * Runs task for the user after the user's earlier tasks, then re-reads the user's
     * conversation when it is known.
     */
    fun postChatTask(uid: String?, task: Runnable) {
        val key = uid ?: ""
        val chatId = if (key.isEmpty()) null else ConversationCache.INSTANCE.getIdByAlias(key)
        val step: Runnable = if (chatId == null) task else DispatchTask(this, task, chatId, RUN_THEN_RELOAD)
        synchronized(queuedTasks) {
            queuedTasks.getOrPut(key) { ArrayDeque() }.add(step)
        }
        processQueue()
    }

    /** Starts the next task of every user key that has none running. */
    fun processQueue() {
        synchronized(queuedTasks) {
            val iterator = queuedTasks.entries.iterator()
            while (iterator.hasNext()) {
                val (key, tasks) = iterator.next()
                if (pendingTasks.containsKey(key)) {
                    continue
                }
                val next = tasks.poll()
                if (tasks.isEmpty()) {
                    iterator.remove()
                }
                if (next != null) {
                    pendingTasks[key] = next
                    ThreadPools.executeDb(TaskDispatcher(this, next, key, RUN_THEN_NEXT))
                }
            }
        }
    }

    private fun fetch(params: Map<String, *>) {
        val list = ConversationData.fetchConversations(params)
        if (list.isNotEmpty()) {
            ConversationData.processConversations(list)
        }
    }

    /** Keeps the conversation, registers its IM target and shows it in the conversation list. */
    fun remember(info: ChatInfo) {
        val chatId = info.chatId
        if (chatId.isNullOrEmpty()) {
            return
        }
        conversations[chatId] = info
        ConversationListData.getInstance().update(info)
        try {
            ConversationCache.INSTANCE.registerConversation(info)
        } catch (e: NullPointerException) {
            // The IM client is not up yet: only the uid alias got registered.
        }
    }

    private fun flush() {
        val ids = LinkedHashSet<String>()
        if (allDirty.getAndSet(false)) {
            ids.addAll(conversations.keys)
            openChatTokens.values.forEach { if (it.isActive) ids.add(it.chatId) }
        }
        val changed = ArrayList(dirtyIds)
        dirtyIds.removeAll(changed.toSet())
        ids.addAll(changed)
        ids.forEach { loadConversation(it) }
    }

    /** Re-reads the conversations marked changed, at most every half second. */
    class FlushTimer {
        private val started = AtomicBoolean()

        fun start() {
            if (!started.compareAndSet(false, true)) {
                return
            }
            val executor = Executors.newSingleThreadScheduledExecutor { runnable ->
                Thread(runnable, "conversation-flush").apply { isDaemon = true }
            }
            executor.scheduleWithFixedDelay({
                try {
                    flush()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }, 500, 500, TimeUnit.MILLISECONDS)
        }
    }
}
