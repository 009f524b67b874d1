package messageparser

import app.chat.message3.BaseMessage
import app.chat.message3.ImageMessage
import app.chat.message3.TextMessage
import app.chat.message3.UnknownMessage
import app.function2.ThrowingFunction
import com.srain.cube.request.JsonData

/** Reads one message of the feedback thread by its type ("text", "image"). */
object FeedbackMessageItem {
    @JvmField
    val PARSER = ThrowingFunction<JsonData, BaseMessage> {
        when (it.optString("type")) {
            "text" -> TextMessage(it)
            "image" -> ImageMessage(it)
            else -> UnknownMessage(it)
        }
    }
}
