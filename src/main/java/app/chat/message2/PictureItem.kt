/*
 * Picture item that chooses a preview image, then takes its id, URL and display size from the
 * message.
 */
package app.chat.message2

import android.text.TextUtils
import app.message.AppMessage
import chatmessage.MediaUtil
import media.MediaSize
import util.CoroutineHelper

class PictureItem(message: AppMessage): BaseMessageItem(message) {
    var firstPicture: String? = null
    val pictureId: Int
    val url: String
    val width: Int
    val height: Int

    init {
        var localFirstPicture = json.optString("local_first_picture")
        // local_first_picture is used only if it is non-empty and the file exists; otherwise
        // first_picture is used, with empty mapped to null. Example: if the local file was deleted
        // and first_picture is empty, firstPicture is null.
        localFirstPicture = if (!TextUtils.isEmpty(localFirstPicture) && CoroutineHelper.fileExists(localFirstPicture)) {
            localFirstPicture
        } else {
            val firstPicture = json.optString("first_picture")
            if (TextUtils.isEmpty(firstPicture)) {
                null
            } else {
                firstPicture
            }
        }
        firstPicture = localFirstPicture
        pictureId = message.payload.duration
        val url = message.payload.url
        // A null or empty payload URL both become "".
        this.url = if (url.isNullOrEmpty()) "" else url

        // The size is derived from the chosen preview, which may be null.
        var size = MediaSize(firstPicture)
        width = MediaUtil.width(size)
        height = MediaUtil.height(size)
    }

    override val itemType: Int
        get() = 1012
}
