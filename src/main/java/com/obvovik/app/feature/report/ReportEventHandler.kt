/*
 * Keeps the report screen's media list and ReportMediaHolder in step with EventBus events. Add,
 * delete and selector-result events change the holder's mediaUris and call postMediaPreview.
 * Preview-list events then replace the adapter's items. Selection is capped at 3 media in total,
 * and a FeedbackEvent carrying the controller's requestTag closes the loading dialog and, on
 * success, finishes the activity.
 */
package com.obvovik.app.feature.report

import android.annotation.SuppressLint
import android.net.Uri
import appengine.ToastUtil
import com.obvovik.amo.R
import com.obvovik.app.event.feedback.submit.FeedbackDeletePictureEvent
import com.obvovik.app.event.feedback.submit.FeedbackEvent
import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent
import com.obvovik.app.event.report.ReportDeletePictureEvent
import com.obvovik.app.event.report.ReportPreviewListEvent
import com.obvovik.app.event.report.ReportPublishAddMediaEvent
import com.obvovik.app.event.report.ReportPublishPreviewPictureClickEvent
import com.obvovik.app.media.selector.MediaSelector
import com.obvovik.app.router.Router
import com.obvovik.app.util.BatchDatabaseTask
import com.obvovik.base.event.SimpleEventHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import listutil.ListUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportEventHandler(private val controller: ReportController) : SimpleEventHandler() {

    /**
     * Sticky, so a list posted before this handler registered is still delivered once it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(ev: ReportPreviewListEvent) {
        controller.adapter?.apply {
            items = ev.list
        }?.notifyDataSetChanged() // 会直接显示新的view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ev: ReportPublishAddMediaEvent) {
        controller.reportModel?.let {
            MediaSelector.getInstance().apply {
                // Asks only for the free slots, e.g. 1 selected gives 2; the 6 tags the request
                // and is checked in the MediaSelectorResultEvent handler.
                select(3 - it.mediaUris.size, true, 6, false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ev: ReportDeletePictureEvent) {
        controller.reportModel?.let {
            val uri = Uri.parse(ev.url)
            // Removal only happens when the parsed Uri equals a stored one; the preview is
            // re-posted either way.
            it.mediaUris.remove(uri)
            it.postMediaPreview()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ev: FeedbackEvent) {
        if (ev.isNotFromThisRequestTag(controller.requestTag)) {
            return
        }
        // Dismissed on failure too, leaving the screen open for another try.
        controller.loadingDialog?.dismiss()
        if (ev.isFailed) {
            return
        }
        ToastUtil.getInstance().postToast(controller.activity.getString(R.string.feedback_finished), true)
        controller.activity.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ReportPublishPreviewPictureClickEvent) {
        // Items with a negative position never open the viewer.
        if (event.item.position < 0) {
            return
        }
        // 找出所有的图片，跳转到查看图片预览界面
        val array = controller.reportModel?.let { model ->
            ListUtils.convertToList(model.mediaUris) { uri: Uri -> uri.toString() }
        } ?: emptyList<String>()
        val imagePathList = ArrayList<String>(array)
        // The viewer gets the clicked path plus every selected URI as a string; with no media,
        // nothing opens.
        if (imagePathList.isNotEmpty()) {
            Router.getInstance().openPhotoViewer(controller.activity, event.item.path, imagePathList)
        }
    }

    /**
     * No threadMode is given, so EventBus's default POSTING mode runs this on whatever thread
     * posted the event.
     */
    @Subscribe
    fun onEvent(ev: FeedbackDeletePictureEvent) {
        controller.reportModel?.let {
            val uri = Uri.parse(ev.url)
            it.mediaUris.remove(uri)
            it.postMediaPreview()
        }
    }

    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(ev: MediaSelectorResultEvent) {
        // Ignores selector results that do not come from this screen's request.
        if (ev.fromType != 6) {
            return
        }
        if (ev.mediaPathList.isEmpty()) {
            return
        }
        if ("image" == ev.type) {
            val uriList = ev.imagePathList
            val task = BatchDatabaseTask(uriList)
            // The database task runs on the IO scheduler and its result arrives on the main
            // thread; empty results are filtered out, and errors are only printed.
            SingleCreate(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter { it.isNotEmpty() }
                .subscribe({ successList ->
                    val realList = ListUtils.convertToList(successList) { path: String -> Uri.parse(path) }
                    controller.reportModel?.let {
                        // Adds no more than the free slots, e.g. 2 held and 4 returned adds 1;
                        // coerceAtLeast(0) stops a negative count once 3 or more are held.
                        it.mediaUris.addAll(realList.take((3 - it.mediaUris.size).coerceAtLeast(0)))
                        it.postMediaPreview()
                    }
                }, { it.printStackTrace() })
        }
    }

}
