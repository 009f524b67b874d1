package intimacy

import com.obvovik.app.event.chat.IntimacyInfoJsonEvent

/** The latest intimacy info received for the open chat; cleared when the chat page closes. */
object IntimacyCache {
    @Volatile
    var latestEvent: IntimacyInfoJsonEvent? = null
}
