/*
 * Fills a label-selection dialog in two chained steps. When a labels response carries the dialog's
 * request tag, the personality labels go into the dialog's adapter and a second request fetches
 * the user's own labels under the same tag. When that response arrives, the labels it contains are
 * marked selected and the title shows the selected count. Both handlers run on the main thread and
 * drop events with other tags, so marking relies on the adapter already holding the list from the
 * first step.
 */
package app.alvorix.callback

import apiurls.ApiUrls
import appengine.AppResources
import com.obvovik.amo.R
import com.obvovik.app.event.alvorix.GetUserLabelsEvent
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.app.feature.alvorix.dialog.task.AlvoRixSelectLabelDialog
import com.obvovik.app.feature.register.LabelAdapter
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import userdata.UserData

class AlvoRixLabelEventHandler(private val dialog: AlvoRixSelectLabelDialog) : SimpleEventHandler() {
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LabelsEvent) {
        if (event.isNotFromThisRequestTag(dialog.requestTag)) {
            return
        }

        // first throws NoSuchElementException if no entry has type "personality_label".
        val label = event.labels.first { it.type == "personality_label" }
        AlvoRixSelectLabelDialog.getAdapter(dialog).setLabels(label.personalityLabels)
        (dialog.labelAdapterLazy.value as LabelAdapter).notifyDataSetChanged()

        JsonEventRequest(dialog.requestTag, GetUserLabelsEvent::class.java)
            .apply {
                requestData.setRequestUrl(ApiUrls.USER_LABELS)
                requestData.addQueryData("uid", UserData.instance.uid)
            }.enqueue()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetUserLabelsEvent) {
        if (event.isNotFromThisRequestTag(dialog.requestTag)) {
            return
        }

        for (personalityLabel in AlvoRixSelectLabelDialog.getAdapter(dialog).labels) {
            for (label in event.labels) {
                // Labels are matched by id and are only ever set to selected here, never cleared.
                if (personalityLabel.getId() == label.getId()) {
                    personalityLabel.isSelect = true
                }
            }
        }

        AlvoRixSelectLabelDialog.getAdapter(dialog).notifyDataSetChanged()

        // With 3 labels marked, the title becomes the string followed by "（3/5）", which uses
        // full-width parentheses.
        val count = AlvoRixSelectLabelDialog.getAdapter(dialog).labels.filter { it.isSelect }.size
        dialog.getBinding().tvTitle.text = AppResources.getString(R.string.choose_your_style_tag) +
                "\uff08$count/5\uff09"
    }
}
