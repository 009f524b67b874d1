package com.obvovik.app.feature.chat.handler

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.chat.audio.VoicePlayer
import app.chat.message2.MediaItem
import app.chat.message2.PrivatePhotoItem
import com.obvovik.app.event.report.ReportPublishAddMediaEvent
import app.request.ResponseCallback
import apiurls.ApiUrls
import appengine.ToastUtil
import com.obvovik.net.request.RequestWithJsonDataReturn
import com.srain.cube.request.FailData
import com.srain.cube.request.JsonData
import like.LikeItemData
import com.obvovik.app.router.Router
import com.obvovik.app.view.text.ChatVoicePlayView
import message.MediaMessage

/**
 * Shared click handlers of the chat rows and related screens. The row's item is read from the
 * clicked view's tag (bound with ViewUtils.bindItem), so one listener serves every row.
 * Used itself as a listener, it opens a tapped chat photo in the photo viewer.
 */
object ChatClickHandler : View.OnClickListener {

    /**
     * Photo rows: a public photo opens in the viewer; a private one once its coins are paid (the server's word when short).
     * A liked-you row's hi opens the chat with that user.
     */
    override fun onClick(v: View) {
        (v.tag as? LikeItemData)?.let { Router.getInstance().openChat(it.user.uid, null, "likeYouPage"); return }
        val item = v.tag as? PrivatePhotoItem ?: return
        if (!item.isPrivate && item.url.isNotEmpty()) {
            Router.getInstance().openPhotoViewer(v.context, item.url, arrayListOf(item.url))
        } else if (item.isPrivate) {
            val attrs = item.message.payload.attrsCopy
            val request = RequestWithJsonDataReturn<JsonData>()
            request.requestData.setRequestUrl(ApiUrls.privatePhotoSeeUrl).addPostData("fromUid", attrs.optString("fromUid"))
                .addPostData("mediaId", attrs.optString("mediaId"))
            request.setRequestFinishHandler(object : ResponseCallback<JsonData> {
                override fun onRequestFinish(result: JsonData) {
                    val url = result.optJson("data").optString("url")
                    Router.getInstance().openPhotoViewer(v.context, url, arrayListOf(url))
                }

                override fun onRequestFail(failData: FailData) {
                    ToastUtil.getInstance().postToast(failData.exception.message, true)
                }
            })
            request.enqueue()
        }
    }

    /** Voice rows, sent and received: plays the bound voice message, animating the clicked play view. */
    @JvmField
    val VOICE_CLICK = View.OnClickListener { v ->
        when (val item = v.tag) {
            is MediaMessage -> VoicePlayer.INSTANCE.play(item.message, item.localPath, item.fileSize, v as? ChatVoicePlayView, false)
            is MediaItem -> VoicePlayer.INSTANCE.play(item.message, item.localPath, item.mediaType, v as? ChatVoicePlayView, true)
        }
    }

    /** Red packet rows: the packet's link (tag of type String or Uri) opens in the web page. */
    @JvmField
    val RED_PACKET_CLICK = View.OnClickListener { v ->
        val url = (v.tag as? String) ?: (v.tag as? Uri)?.toString() ?: return@OnClickListener
        Router.getInstance().openWeb(v.context, url)
    }

    /** Opens the system page that lets this app draw over other apps. */
    @JvmField
    val OVERLAY_CLICK_LISTENER = View.OnClickListener { v ->
        val context = v.context
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            context.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    /** The report screen's "add media" tile: asks for more pictures. */
    @JvmField
    val ADD_ITEM_CLICK = View.OnClickListener { ReportPublishAddMediaEvent().post() }
}
