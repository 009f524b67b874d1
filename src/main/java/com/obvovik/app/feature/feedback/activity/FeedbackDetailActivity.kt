package com.obvovik.app.feature.feedback.activity

import adapter.BaseListAdapter
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.ui.ToolbarActivity
import com.obvovik.amo.R
import com.obvovik.app.event.feedback.message.FeedbackMessageListEvent
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import user.photo.FeedbackMessageData

/** The user's thread with support: each feedback sent and each reply, oldest first. */
class FeedbackDetailActivity : ToolbarActivity() {

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        setContentView(R.layout.activity_feedback_detail)
        initToolbar()
        val adapter = BaseListAdapter<Any>()
        for (viewType in intArrayOf(1, 3, -1)) {
            adapter.registerHolder(viewType, FeedbackActivity.TextRow::class.java, 9)
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: FeedbackMessageListEvent) {
                adapter.setData(event.list)
                adapter.notifyDataSetChanged()
            }
        })
        FeedbackMessageData().refresh()
    }
}
