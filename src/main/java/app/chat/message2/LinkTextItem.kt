/*
 * Text message item that holds the payload text and reward info. It also has a helper that puts
 * link spans over each literal occurrence of a search string.
 */
package app.chat.message2

import android.text.SpannableString
import android.text.Spanned
import app.message.AppMessage
import chatmessage.RewardInfo
import com.srain.cube.request.RequestData
import com.obvovik.app.view.span.URLSpanApp
import com.obvovik.base.model.User
import java.util.regex.Pattern

class LinkTextItem(message: AppMessage) : BaseMessageItem(message) {

    val text: String
    val rewardInfo: RewardInfo

    init {
        text = message.payload.text
        rewardInfo = RewardInfo(json.optJson("rewardInfo"))
    }

    fun linkifyUsers(spannable: SpannableString, search: String, user: User?) {
        // Pattern.quote makes the search literal, so characters such as "." or "*" match only
        // themselves.
        val pattern = Pattern.compile(Pattern.quote("" + search))
        // Matching runs on text, not on spannable. The offsets are correct only if spannable was
        // built from this same text.
        val matcher = pattern.matcher(text)
        // every occurrence links to the user's profile, or to nothing without a user
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            if (user != null) {
                val params = LinkedHashMap<String, String>()
                params["uid"] = user.uid
                // The user's uid is added as a query parameter to the profile route, giving the
                // span's target URI.
                val uri = RequestData.buildQueryString(params, "app://router.chatapp.example/user/profile")
                spannable.setSpan(URLSpanApp(uri), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                spannable.setSpan(URLSpanApp(""), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    override val itemType: Int
        get() = 1002
}
