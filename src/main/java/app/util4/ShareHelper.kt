/*
 * Groups text helpers, analytics logging and Facebook sharing utilities. normalizeWhitespace,
 * textToIntArray and getFacebookMlDir return null without doing work while CrashGuard reports
 * their owner as crashing, and they also return null after passing any throwable to
 * CrashGuard.handle. textToIntArray builds on normalizeWhitespace. Analytics events go out through
 * AnalyticsTracker or EventBundle, and the companion exposes two shared instances plus static
 * entry points.
 */
package app.util4

import analytics.AnalyticsTracker
import android.os.Bundle
import android.text.TextUtils
import com.facebook.FacebookSdk
import com.facebook.share.model.ShareContent
import crashguard.CrashGuard
import app.utils.EventBundle
import com.facebook.internal.Utility
import java.io.File
import java.nio.charset.Charset

class ShareHelper {
    fun normalizeWhitespace(str: String): String? {
        if (CrashGuard.isCrashing(this)) return null
        return try {
            // NOTE: "\\s+" == one or more whitespace
            val trimmed = str.trim { it <= ' ' }
            // After trimming characters with codes up to space, splitting on whitespace runs and
            // rejoining with single spaces turns " a \t b " into "a b".
            val result = trimmed.split("\\s+".toRegex())
            TextUtils.join(" ", result)
        } catch (ex: Throwable) {
            CrashGuard.handle(ex, this)
            null
        }
    }

    fun textToIntArray(texts: String): IntArray? {
        if (CrashGuard.isCrashing(this)) return null
        return try {
            // The result always has 128 entries: UTF-8 bytes as unsigned values 0..255, cut off
            // after 128 bytes and zero-filled after the last byte, so "hi" gives 104, 105, then
            // zeros.
            val strLength = 128
            val data = IntArray(strLength)
            val normalizedStr = this.normalizeWhitespace(texts)
            // When normalizeWhitespace returns null, the !! throws and the catch turns that into a
            // null result.
            val bytes = normalizedStr!!.toByteArray(Charset.forName("UTF-8"))
            for (j in 0..minOf(bytes.size, strLength) - 1) {
                data[j] = bytes[j].toInt() and 0xFF//to get value between 0...255
            }
            // 0 padding for other missing data items
            for (j in bytes.size..strLength - 1) {
                // Once bytes.size reaches 128 this range is empty and no padding is written.
                data[j] = 0
            }
            data
        } catch (ex: Throwable) {
            CrashGuard.handle(ex, this)
            null
        }
    }

    /**
     * Logs av_room_send_message with channel fixed at 2; the nullable ids and result are put into
     * the Bundle as given, nulls included.
     */
    fun sendRoomMessage(roomId: String?, uid: String?, result: String?, errorCode: Int,
                        errorDescription: String) {
        val params = Bundle()
        params.putString("room_id", roomId)
        params.putString("uid", uid)
        params.putInt("channel", 2)
        params.putString("result", result)
        params.putInt("errorCode", errorCode)
        params.putString("errorMessage", errorDescription)
        AnalyticsTracker.getInstance().logEvent("av_room_send_message", params)
    }

    companion object {
        val primary = ShareHelper()
        val secondary = ShareHelper()

        @JvmStatic
        fun sendRoomMessageDefault(roomId: String?, uid: String?, result: String?) {
            // Goes through the secondary instance with error code 0 and an empty description.
            secondary.sendRoomMessage(roomId, uid, result, 0, "")
        }

        @JvmStatic
        fun logAllPopupButtonClick(fromScenes:String,btnType:String,fuctionType:String,becomeAdminUserId:String? ="",
                                   ownerId:String? = "",adminId:String? ="", room_id:String? ="",share_id:String? ="") {
            // Optional ids are skipped only when null, and their default is an empty string, so
            // omitted arguments still add empty values; from_scenes, btn_type and func_type are
            // always added.
            var event = EventBundle("all_popup_btn_click")
            event.addString("from_scenes", fromScenes)
            event.addString("btn_type", btnType)
            if (becomeAdminUserId != null) {
                event.addString("become_admin_user_id", becomeAdminUserId)
            }
            if (ownerId != null) {
                event.addString("onwer_id", ownerId)
            }
            if (adminId != null) {
                event.addString("admin_id", adminId)
            }
            event.addString("func_type", fuctionType)
            if (room_id != null) {
                event.addString("room_id", room_id)
            }
            if (share_id != null) {
                event.addString("share_friend_id", share_id)
            }
            event.send()
        }
        //公共的method
        @JvmStatic
        fun toHashtagBundle(shareContent: ShareContent<*, *>): Bundle {
            val parameters = Bundle()
            val shareHashtag = shareContent.shareHashtag
            // With no hashtag set, the ?. call passes null here, and the helper's name implies the
            // hashtag key is then left out.
            Utility.putNonEmptyString(parameters, "hashtag", shareHashtag?.hashtag)
            return parameters
        }

        @JvmStatic
        fun getFacebookMlDir(): File? {
            // The guard is keyed on the class rather than an instance, because this function lives
            // in the companion.
            if (CrashGuard.isCrashing(ShareHelper::class.java)) return null
            return try {
                val context = FacebookSdk.getApplicationContext()
                val facebookDir = File(context.filesDir, "facebook_ml/")
                // Returns the existing or newly created facebook_ml directory under the app files
                // directory, or null when mkdirs fails.
                if (facebookDir.exists() || facebookDir.mkdirs()) {
                    facebookDir
                } else {
                    null
                }
            } catch (t: Throwable) {
                CrashGuard.handle(t, ShareHelper::class.java)
                null
            }
        }
    }
}
