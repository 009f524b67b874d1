/*
 * Runs a feedback submission screen with a text box, a live character count, a list of picked
 * images plus an add tile, and a submit button. Event-bus handlers connect the image picker,
 * preview clicks and deletions to a FeedbackMediaManager that holds the picked image URIs. A
 * sticky FeedbackPreviewListEvent supplies the adapter's rows. On submit, the text is sent
 * directly if there are no images; otherwise the images are uploaded first on an IO pool. The
 * outcome comes back as a FeedbackEvent matched by requestTag, which either re-enables submitting
 * or closes the activity.
 */
package com.obvovik.app.feature.feedback.controller.submit

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import appengine.AppResources
import appengine.ToastUtil

import app.binding.FeedbackSubmitBinding

import listutil.ListUtils as ListUtil

import com.obvovik.amo.R
import com.obvovik.app.event.feedback.submit.FeedbackDeletePictureEvent
import com.obvovik.app.event.feedback.submit.FeedbackEvent
import com.obvovik.app.event.feedback.submit.FeedbackPreviewListEvent
import com.obvovik.app.event.feedback.submit.FeedbackPublishAddMediaEvent
import com.obvovik.app.event.feedback.submit.FeedbackPublishPreviewPictureClickEvent
import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent
import com.obvovik.app.feature.feedback.datamodels.submit.FeedbackMediaItemBase
import com.obvovik.app.media.selector.MediaSelector
import com.obvovik.app.router.Router
import com.obvovik.app.util.BatchDatabaseTask
import com.obvovik.app.util.upload.UploadCategory
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler

import feedback.FeedbackMediaManager
import feedback.FeedbackUploadCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.LinkedList

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe

import adapter.BaseListAdapter

import thread.pool.ThreadPools

import ui.ViewUtils

import app.upload.MediaUploadTask

import viewholder.FeedbackAddMediaViewHolder
import viewholder.FeedbackImageViewHolder

import text.SimpleTextWatcher

class FeedbackSubmitController(private val mActivity: FragmentActivity, val binding: FeedbackSubmitBinding) {

    private val textWatcher = InputTextWatcher()

    /**
     * The same tag is given to the FeedbackMediaManager, so the FeedbackEvent handler can tell
     * this screen's results from anyone else's.
     */
    private val requestTag = Object()

    private val loadingDialog = ProgressDialog(mActivity)

    private val adapter = BaseListAdapter<FeedbackMediaItemBase>()

    private var mediaManager: FeedbackMediaManager? = null

    /**
     * Blocks repeated taps while a submission is in flight. It is reset only when a FeedbackEvent
     * reports failure, because success finishes the activity.
     */
    var isSubmitting = false

    init {
        mActivity.title = mActivity.getString(R.string.feedback_submit_title)
        binding.tvCount.text = mActivity.getString(R.string.feedback_text_count_desc, "0")
        loadingDialog.setMessage(AppResources.getString(R.string.common_loading_please_wait))
        loadingDialog.setCancelable(false)

        adapter.registerHolder(
            0,
            FeedbackImageViewHolder::class.java,
            9
        )
        adapter.registerHolder(
            1,
            FeedbackAddMediaViewHolder::class.java,
            1
        )

        binding.recyclerView.adapter = adapter

        ViewUtils.setOnClick(binding.tvContinue) {
            val content = binding.etContent.text.toString()
            // The text is trimmed here, so whitespace-only text does nothing even though the text
            // watcher enables the button for any non-empty input.
            if (!isSubmitting && content.trim().isNotEmpty()) {
                isSubmitting = true
                loadingDialog.show()

                mediaManager?.let { manager ->
                    if (manager.items.isEmpty()) {
                        // With no images, the text goes straight to the manager with an empty
                        // attachment list.
                        manager.submit(content, ArrayList())
                    } else {
                        // Pictures are uploaded by their local file paths
                        val paths = LinkedList<String>()
                        for (uri in manager.items) {
                            // Items added by the picker handler are built with Uri.fromFile, so
                            // their path is the local file path.
                            paths.add(File(uri.path).absolutePath)
                        }
                        val category = UploadCategory.FEEDBACK
                        val callback = FeedbackUploadCallback(manager, content)
                        val uploadTask = MediaUploadTask(paths, category, "IMAGE", "", 1)
                        // The upload runs off the main thread. The callback holds the manager and
                        // the text, and the final result reaches this screen as a FeedbackEvent.
                        ThreadPools.executeIo { uploadTask.upload(callback) }
                    }
                }
            }
        }

        binding.etContent.addTextChangedListener(textWatcher)

        AppEventBus.bindContainerAndHandler(mActivity, object : SimpleEventHandler() {

            // Because the subscription is sticky, the most recent preview list is delivered even
            // if it was posted before this handler registered.
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            fun onEvent(event: FeedbackPreviewListEvent) {
                adapter.items = event.list
                adapter.notifyDataSetChanged()
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: FeedbackPublishAddMediaEvent) {
                if (mediaManager != null) {
                    // Requests only the free slots out of four; with 1 image picked, the selector
                    // is asked for 3. The 6 is the source type that the MediaSelectorResultEvent
                    // handler checks for.
                    MediaSelector.getInstance()
                        .selectMedia(mediaManager?.let { 4 - it.items.size } ?: 1, true, 6, false)
                }
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: FeedbackEvent) {
                // Results from other requests are ignored, so this screen closes only after its
                // own submission succeeds; a failed upload or submit leaves it open to try again.
                if (event.isNotFromThisRequestTag(requestTag)) {
                    return
                }
                // The dialog is dismissed for both outcomes before the failure check.
                loadingDialog.dismiss()
                if (event.isFailed) {
                    isSubmitting = false
                    ToastUtil.getInstance().postToast(event.failData?.exception?.message, true)
                    return
                }
                ToastUtil.getInstance()
                    .postToast(mActivity.getString(R.string.feedback_finished), true)

                mActivity.finish()
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: FeedbackPublishPreviewPictureClickEvent) {
                val item = event.item

                if (item.position < 0) {
                    return
                }

                // Builds the viewer's list from the manager's URIs as strings, and the viewer
                // opens at the tapped item's path.
                val list = mediaManager?.let { ListUtil.convertToList(it.items) { uri -> uri.toString() } } ?: emptyList()

                val pathList = ArrayList(list)
                if (pathList.isNotEmpty()) {
                    Router.getInstance().openPhotoViewer(mActivity, item.path, pathList)
                }
            }

            // No thread mode is given, so EventBus delivers this on the posting thread.
            @Subscribe
            fun onEvent(event: FeedbackDeletePictureEvent) {
                mediaManager?.let {
                    // Removal works only if the URL parses to a Uri equal to the stored one.
                    val uri = Uri.parse(event.url)
                    it.items.remove(uri)
                    it.refresh()
                }
            }

            @SuppressLint("CheckResult")
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: MediaSelectorResultEvent) {
                // Drops picker results that were requested from other screens.
                if (event.fromType != 6) {
                    return
                }

                if (event.mediaPathList.isEmpty()) {
                    return
                }

                if (event.type == "image") {
                    // BatchDatabaseTask runs on the IO scheduler and its path list is handled on
                    // the main thread. An empty result is filtered out, so nothing is added.
                    SingleCreate(BatchDatabaseTask(event.imagePathList))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .filter { paths ->
                            paths.isNotEmpty()
                        }
                        .subscribe({ paths ->
                            val list = ListUtil.convertToList(paths) { path -> Uri.fromFile(File(path)) }
                            mediaManager?.let { g ->
                                g.items.addAll(list.take((4 - g.items.size).coerceAtLeast(0)))
                                g.refresh()
                            }
                        }, { e ->
                            e.printStackTrace()
                        })
                }
            }

        })


        mActivity.intent.getStringExtra("type")
        // Created after the handlers are bound, so events that its refresh posts can reach the
        // handlers above.
        mediaManager = FeedbackMediaManager(requestTag)
        mediaManager?.refresh()
    }

    /**
     * Keeps the count label, its colour and the button's enabled state in step with the text
     * length.
     */
    private inner class InputTextWatcher : SimpleTextWatcher() {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let {
                // At 500 or more characters the count turns to the accent colour; below that it
                // uses the normal background text colour.
                if (it.length >= 500) {
                    binding.tvCount.setTextColor(
                        AppResources.getColor(R.color.colorAccent)
                    )
                } else {
                    binding.tvCount.setTextColor(
                        AppResources.getColor(R.color.colorOnBackground)
                    )
                }

                binding.tvCount.text =
                    mActivity.getString(R.string.feedback_text_count_desc, it.length.toString())

                binding.tvContinue.isEnabled = it.isNotEmpty()
            }
        }
    }

}
