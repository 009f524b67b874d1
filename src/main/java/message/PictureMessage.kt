/*
 * Picture chat item that derives a caption, a display size and a picture source from the payload
 * and its json, reporting view type 1011.
 */
package message

import android.text.TextUtils
import app.message.AppMessage
import chatrow.MediaUtil
import media.MediaSize
import util.CoroutineHelper

class PictureMessage(message: AppMessage) : BaseMessage(message) {

    var picture: String? = null
    var size: Int = 0
    var width: Int = 0
    var height: Int = 0
    var caption: String? = null

    init {
        size = message.payload.duration
        // The caption mirrors payload.url and falls back to an empty string when that is empty.
        caption = if (TextUtils.isEmpty(message.payload.url)) "" else message.payload.url
        val tw = json.optInt("thumb_width")
        val th = json.optInt("thumb_height")
        val mediaSize = MediaSize(tw, th)
        width = MediaUtil.getWidth(mediaSize)
        height = MediaUtil.getHeight(mediaSize)

        // Uses local_first_picture when it is non-empty and a valid path, otherwise first_picture;
        // picture stays null if both are empty.
        var uriStr: String? = json.optString("local_first_picture")
        if (TextUtils.isEmpty(uriStr) || !CoroutineHelper.isValidPath(uriStr)) {
            uriStr = json.optString("first_picture")
            if (TextUtils.isEmpty(uriStr)) {
                uriStr = null
            }
        }
        picture = uriStr

    }

    override val itemType: Int
        get() = 1011

}
