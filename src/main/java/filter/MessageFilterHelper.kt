package filter

import java.util.LinkedList

/** Recent sends of each chat text, kept to refuse the same text sent too often. */
object MessageFilterHelper {
    /** Text -> its kept sends, oldest first. */
    val messageMap: MutableMap<String, LinkedList<SendRecord>> = LinkedHashMap()

    /** One send, at [time] (ms since the epoch). */
    class SendRecord(val time: Long)
}
