/*
 * Reads a server-pushed JSON payload once, at construction, into plain properties, and shows it as
 * a dialog over the current activity. When takeAction runs, it picks the button's target, joins
 * the text and shows the dialog. It then marks the event complete whether or not a dialog
 * appeared.
 */
package com.obvovik.app.feature.serverpush.event

import app.push2.ServerPushBaseEvent
import appengine.BackendFactory
import com.obvovik.app.feature.view.weight.dialog.LanLingNormalDialog
import com.obvovik.app.router.Router
import com.srain.cube.request.JsonData
import java.io.Serializable

/**
 * "commonDialog" push: a server-defined dialog with a title, a content text, a button text and an
 * optional list of items. The button opens the dialog's route (or the first item's) when it is a
 * web address.
 */
class LanlingCommonDialogPush(val jsonData: JsonData) : ServerPushBaseEvent(jsonData) {

    class PayloadItem(val imageUrl: String, val desc: String, val route: String) : Serializable

    val payload: JsonData = jsonData.optJson("payload")
    val title: String = payload.optString("title")
    val content: String = payload.optString("content")
    val buttonText: String = payload.optString("buttonText")
    val route: String = payload.optString("route")
    val items: List<PayloadItem> = payload.optJson("items").toList().map {
        PayloadItem(it.optString("itemImgUrl"), it.optString("itemDesc"), it.optString("itemRoute"))
    }

    override fun takeAction() {
        val activity = BackendFactory.getInstance().fragment
        if (activity != null && !activity.isFinishing) {
            // The payload's own route wins. With no route, the first item's route is used, and
            // with no items the target is empty, so the button opens nothing.
            val target = route.ifEmpty { items.firstOrNull()?.route.orEmpty() }
            // For example, content "Hi" with item descs "A" and "" gives "Hi\nA", because empty
            // parts are dropped so no blank lines appear. With no items the content is shown as
            // is.
            val text = if (items.isEmpty()) content else
                (listOf(content) + items.map { it.desc }).filter { it.isNotEmpty() }.joinToString("\n")
            LanLingNormalDialog.show(
                activity.supportFragmentManager, title, text, buttonText.ifEmpty { "OK" }, null,
                object : LanLingNormalDialog.ButtonListener {
                    override fun onPositiveClick() {
                        // Only targets starting with "http" (which also covers "https") open as
                        // web pages; any other route is ignored.
                        if (target.startsWith("http")) {
                            Router.getInstance().openWeb(activity, target)
                        }
                    }

                    override fun onCloseClick() {}

                    override fun onNegativeClick() {}
                })
        }
        // This sits outside the activity check, so the event also completes when no activity is
        // available and nothing is shown.
        setComplete()
    }
}
