/*
 * Drives a report screen from its activity's intent extras: the constructor picks the title and
 * hint, builds a non-cancelable loading dialog, a media list adapter and a throttled submit
 * button, then creates a ReportMediaHolder and asks it to post its media preview. On submit, the
 * trimmed text and the selected media are checked, and the files go to a MediaUploadTask on an IO
 * pool with a ReportUploadCallback. Events are handled by ReportEventHandler, which is bound to
 * the activity and works through this controller's public adapter, reportModel, loadingDialog and
 * requestTag. The result callback built on submit switches to the main thread before touching the
 * dialog.
 */
package com.obvovik.app.feature.report

import adapter.BaseListAdapter
import android.app.ProgressDialog
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import appengine.AppResources
import appengine.ToastUtil
import binding.ReportBinding
import click.ClickUtils
import com.obvovik.amo.R
import com.obvovik.app.feature.report.datamodels.ReportMediaItemBase
import com.obvovik.app.util.upload.UploadCategory
import com.obvovik.base.event.AppEventBus
import moment.publish.AddMediaItemView
import moment.publish.MediaImageItemView
import callback.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listutil.ListUtils
import app.report.ReportMediaHolder
import app.report.ReportUploadCallback
import text.SimpleTextWatcher
import thread.pool.ThreadPools
import app.upload.MediaUploadTask
import java.io.File
import java.util.LinkedList

class ReportController(mActivity: FragmentActivity, reportBinding: ReportBinding) {

    val activity = mActivity
    val binding = reportBinding
    val textWatcher = ReportTextWatcher()

    var loadingDialog: ProgressDialog? = null
    var reportModel: ReportMediaHolder? = null
    var adapter: BaseListAdapter<ReportMediaItemBase>? = null
    /**
     * Identity object handed to the holder; ReportEventHandler drops any FeedbackEvent not
     * carrying this tag, so results from other requests cannot close this screen.
     */
    val requestTag = Any()

    init {
        val isChatroomMute = activity.intent.getBooleanExtra("is_mute", false)
        if (isChatroomMute) {
            activity.title = activity.getString(R.string.report_mute_title)
            binding.etContent.setHint(R.string.report_mute_hint)
        } else {
            activity.title = activity.getString(R.string.report_title)
            binding.etContent.setHint(R.string.report_reason_hint)
        }

        binding.tvTextCount.text = activity.getString(R.string.report_text_count_desc, "0")
        loadingDialog = ProgressDialog(activity).apply {
            setMessage(AppResources.getString(R.string.common_loading_please_wait))
        }
        loadingDialog?.setCancelable(false)

        adapter = BaseListAdapter<ReportMediaItemBase>().apply {
            registerHolder(0, MediaImageItemView::class.java, 9)
            registerHolder(1, AddMediaItemView::class.java, 1)
        }
        binding.rvMedia.adapter = adapter

        with (binding.tvContinue) {
            // Clicks within 2000 ms of the last one are dropped; the isShowing check below also
            // blocks a second submit while the dialog is up.
            setOnClickListener(ClickUtils.ThrottleClickListener(2000L) clickListener@{
                // Trimmed, so whitespace-only input counts as empty and the click does nothing.
                val text = binding.etContent.text.trim().toString()
                if (loadingDialog?.isShowing == true || text.isEmpty()) {
                    return@clickListener
                }

                loadingDialog?.show()

                val fromParam = activity.intent.getStringExtra("from") ?: ""
                val idParam = activity.intent.getStringExtra("id") ?: ""

                reportModel?.let { model ->
                    val resultCallback = ResultCallback<Boolean, Int> { result, code ->
                        GlobalScope.launch(Dispatchers.Main) {
                            // Any failure code keeps the screen open; only code 2 also re-posts
                            // the preview.
                            if (result != true) {
                                // code 2 表示没有选择图片，重新刷新预览
                                if (code == 2) {
                                    reportModel?.postMediaPreview()
                                }
                            }
                            // Runs for every result, success or failure; hide keeps the same
                            // dialog instance for the next click.
                            loadingDialog?.hide()
                        }
                    }
                    val filePaths = LinkedList<String>()
                    model.mediaUris.forEach {
                        // Each selected URI's path becomes an absolute file path, the form the
                        // upload task takes.
                        filePaths.add(File(it.path).absolutePath)
                    }

                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.getInstance().postToast(
                            AppResources.getString(if (model.isAnonymous) R.string.report_mute_text_empty_toast else R.string.report_text_empty_toast),
                            true
                        )
                        resultCallback.accept(false, 1)
                        return@clickListener
                    }

                    if (ListUtils.isEmpty(filePaths)) {
                        ToastUtil.getInstance().postToast(
                            AppResources.getString(if (model.isAnonymous) R.string.report_mute_image_empty_toast else R.string.report_image_empty_toast),
                            true
                        )
                        resultCallback.accept(false, 2)
                        return@clickListener
                    }

                    // The "from" and "id" extras fall back to empty strings when missing.
                    val requestResult = ReportUploadCallback(filePaths, resultCallback, idParam, model, text, fromParam)
                    val uploadTask = MediaUploadTask(
                        filePaths, UploadCategory.REPORT, "IMAGE", "", 1
                    )
                    // The upload runs off the main thread, so the dialog stays up until the
                    // callback or a matching FeedbackEvent closes it.
                    ThreadPools.executeIo { uploadTask.upload(requestResult) }
                }
            })
        }
        binding.etContent.addTextChangedListener(textWatcher)

        // Bound before the holder is created below, so the handler is already registered when the
        // first preview is posted.
        AppEventBus.bindContainerAndHandler(activity, ReportEventHandler(this))

        val type = activity.intent.getStringExtra("type")
        val reportObjectId = activity.intent.getStringExtra("key_report_object_id")
        val reportReason = activity.intent.getStringExtra("key_report_reason")
        val isMute = activity.intent.getBooleanExtra("is_mute", false)
        val chatRoomId = activity.intent.getStringExtra("chatroom_id")
        val banTimeType = activity.intent.getStringExtra("ban_time_type")

        reportModel = ReportMediaHolder(requestTag, type, reportReason, reportObjectId, isMute).apply {
            postMediaPreview()
        }
    }

    /**
     * Keeps the counter and the continue button in step with the raw, untrimmed text.
     */
    inner class ReportTextWatcher : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                binding.tvTextCount.text = activity.getString(R.string.feedback_text_count_desc, s.length.toString())
                // A few spaces enable the button, but the click handler still rejects them after
                // trimming.
                binding.tvContinue.isEnabled = s.isNotEmpty()
            }
        }
    }

}
