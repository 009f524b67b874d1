/*
 * Reward chat item that keeps the payload text, reads rewardInfo fields in its initializer and
 * links literal matches of a string in that text.
 */
package message

import android.text.Spannable
import android.text.SpannableString
import appengine.AppResources
import app.message.AppMessage
import image.BubbleLayout
import com.srain.cube.request.JsonData
import com.srain.cube.request.RequestData
import com.obvovik.amo.R
import com.obvovik.app.view.span.URLSpanApp
import com.obvovik.base.model.User
import java.util.LinkedHashMap
import java.util.regex.Pattern

class RewardMessage(message: AppMessage) : BaseMessage(message) {
    val text: String = message.payload.text

    init {
        val reward: JsonData = json.optJson("rewardInfo")
        val image: String = reward.optString("icon")
        val desc: String = reward.optString("desc")
        val double = reward.optDouble("reward")
        val id: String = reward.optString("type")
        val expiredTime = reward.optLong("expiredTime")
        val hasReceived = reward.optBoolean("hasReceived")
        val style: String = reward.optString("textColor")
        val textColor = AppResources.getColor(R.color.colorAccent)
        BubbleLayout.Builder()
                .url(image)
                .setPadding(16)
                .build()

    }


    /**
     * Offsets come from this.text but are applied to ss, so ss must hold the same text for the
     * spans to land correctly.
     */
    fun linkMentions(ss: SpannableString, text: String, user: User?) {

        // Pattern.quote makes the search literal, so regex characters in text match themselves;
        // every occurrence gets its own span.
        val m = Pattern.compile(Pattern.quote("" + text))
                .matcher(this.text)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            if (user != null) {
                val map = LinkedHashMap<String, String>()
                val uid: String = user.uid
                map["uid"] = uid
                // Builds the profile router URL with the user's uid as a query parameter.
                val url = RequestData.buildQueryString(map, "app://router.app.example/user/profile")

                // INCLUSIVE_EXCLUSIVE lets text inserted at the match start join the span, but not
                // text inserted at its end.
                ss.setSpan(URLSpanApp(url), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                ss.setSpan(URLSpanApp(""), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            }

        }
    }


    override val itemType: Int
        get() = 1001


}
