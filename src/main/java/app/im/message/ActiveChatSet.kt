package app.im.message

import java.util.concurrent.ConcurrentHashMap

/** Ids of the messages that are being sent right now (queued and not yet answered). */
object ActiveChatSet {
    @JvmField
    val chatIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
