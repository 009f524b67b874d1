/*
 * Builds a scrolling vertical list in code, binds an event handler, and then requests the labels.
 * The LabelsEvent answer that carries this screen's requestTag fills the list. The handler is
 * bound before the request is enqueued, so it is already in place when the answer is posted. The
 * list is rebuilt on each answer, and a tap both posts the chosen label and closes the screen.
 */
package com.obvovik.app.feature.profile.activity

import android.graphics.Typeface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import apiurls.ApiUrls
import app.ui.BaseActivity
import com.obvovik.app.event.user.SaveLabelsEvent
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Picks what the user is looking for: lists the "love_needs" labels from the server, the one
 * named by the "labelName" extra in bold. Tapping a label posts it as the "lookingFor" choice
 * (SaveLabelsEvent) and closes.
 */
class UpdateLookingForActivity : BaseActivity() {

    /**
     * A fresh object for each screen instance, so answers to other screens' label requests can be
     * told apart and ignored.
     */
    private val requestTag = Any()
    private lateinit var list: LinearLayout

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        val scroll = ScrollView(this)
        scroll.addView(list)
        setContentView(scroll)
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: LabelsEvent) {
                if (event.isNotFromThisRequestTag(requestTag)) {
                    return
                }
                // Only the group typed "love_needs" is shown; with no such group, or no labels in
                // it, the list stays empty.
                showLabels(event.labels.firstOrNull { it.type == "love_needs" }?.personalityLabels.orEmpty())
            }
        })
        val request = JsonEventRequest(requestTag, LabelsEvent::class.java)
        request.requestData.setRequestUrl(ApiUrls.USER_LABELS)
        request.enqueue()
    }

    private fun showLabels(labels: List<LabelsEvent.TextLabel>) {
        val current = intent.getStringExtra("labelName").orEmpty()
        // 16dp converted to pixels, e.g. 32 at a density of 2.0.
        val pad = (16 * resources.displayMetrics.density).toInt()
        // Clears earlier rows so that a repeated answer does not duplicate them.
        list.removeAllViews()
        for (label in labels) {
            val item = TextView(this)
            item.text = label.labelName
            item.setPadding(pad, pad, pad, pad)
            // The current choice is marked by an exact, case-sensitive name match.
            if (label.labelName == current) {
                item.setTypeface(item.typeface, Typeface.BOLD)
            }
            item.setOnClickListener {
                // The choice is always posted as a one-item list under the "lookingFor" type.
                SaveLabelsEvent("lookingFor", arrayListOf(label)).post()
                finish()
            }
            list.addView(item)
        }
    }
}
