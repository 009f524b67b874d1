/*
 * Builds the help page and keeps its history list in step with the server. Each onResume calls
 * refresh on history. The list is filled only when a FeedbackHistoryListEvent reaches the handler
 * bound to this activity, on the main thread. Rows are TextRow holders, which
 * FeedbackDetailActivity also uses for its text messages.
 */
package com.obvovik.app.feature.feedback.activity

import adapter.BaseListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.FeedbackBinding
import app.chat.message3.BaseMessage
import app.ui.ToolbarActivity
import com.obvovik.amo.R
import com.obvovik.app.event.feedback.history.FeedbackHistoryListEvent
import com.obvovik.app.feature.feedback.datamodels.history.FeedbackItem
import com.obvovik.app.feature.feedback.dialog.CopyEmailDialog
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.remoteconfig.RemoteConfigClient
import ek.BaseViewHolder2
import historydata.FeedbackHistoryListData
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Help (the login screen's Help): contact support writes a feedback (FeedbackSubmitActivity), the
 * official e-mail (remote config "feedback_email") opens CopyEmailDialog, and the list shows the
 * user's feedback history, whose rows open the thread with support (FeedbackDetailActivity).
 */
class FeedbackActivity : ToolbarActivity() {

    /**
     * One loader for the page's whole life, refreshed on every resume, so the list is requested
     * again after returning from submitting a feedback.
     */
    private val history = FeedbackHistoryListData()

    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        val binding = FeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        binding.contactSupportLayout.setOnClickListener { startActivity(Intent(this, FeedbackSubmitActivity::class.java)) }
        // The address is read from remote config when the row is tapped, not when the page is
        // built.
        binding.officeEmailLayout.setOnClickListener { CopyEmailDialog.show(RemoteConfigClient.instance.getString("feedback_email")) }
        val adapter = BaseListAdapter<Any>().apply { registerHolder(0, TextRow::class.java, 9) }
        binding.questionList.adapter = adapter
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: FeedbackHistoryListEvent) {
                // The event's list replaces the adapter's data as a whole.
                adapter.setData(event.list)
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        history.refresh()
    }

    /** A row of plain text: a feedback of the history (a tap opens the thread) or a message of the thread. */
    class TextRow : BaseViewHolder2<Any?>() {
        private lateinit var text: TextView

        override fun createView(layoutInflater: LayoutInflater, parent: ViewGroup): View {
            // Keeps the view for showData; createView must run first because text is lateinit.
            text = layoutInflater.inflate(R.layout.item_feedback_text, parent, false) as TextView
            return text
        }

        override fun showData(position: Int, itemData: Any?) {
            if (itemData is FeedbackItem) {
                text.text = itemData.title + "\n" + itemData.content
                // The thread opens with no extras; FeedbackDetailActivity loads the thread by
                // itself.
                text.setOnClickListener { it.context.startActivity(Intent(it.context, FeedbackDetailActivity::class.java)) }
            } else {
                // Any item that is not a FeedbackItem must be a BaseMessage, or this cast throws.
                text.text = (itemData as BaseMessage).content
            }
        }
    }
}
