/*
 * Handles two main-thread bus events for SelroViaActivity. A media selection result is filtered by
 * source type, path list and recipient, then each picked item is uploaded through the activity's
 * view model while a loading view shows. An album event stops the pull-to-refresh spinner. Images
 * pass through an Rx chain that runs ImagePathsOnSubscribe on an io thread and returns to the main
 * thread before uploading. Videos upload the path of a thumbnail made from the item.
 */
package com.obvovik.app.feature.selrovia.activity

import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent
import com.obvovik.app.event.selrovia.SelroViaAlbumEvent
import com.obvovik.app.util.ImagePathsOnSubscribe
import com.obvovik.base.event.SimpleEventHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.internal.operators.maybe.MaybeFilterSingle
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import app.media.VideoThumbnail
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelroViaEventHandler(private val activity: SelroViaActivity) : SimpleEventHandler() {

    /**
     * 选完媒体后这里会执行，处理图片、视频
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MediaSelectorResultEvent) {
        // Only results with source type 14, a non-empty path list and a toUid equal to this
        // activity's are handled; any other result returns before the loading view is shown.
        if (event.fromType != 14 ||
            event.mediaPathList.isEmpty() ||
            activity.toUid != event.toUid
        ) {
            return
        }
        // Loading is shown once per event, but every upload callback calls dismissLoading, so with
        // several items it can be hidden before later uploads finish.
        activity.showLoading()

        val result = event.result
        for (item in result.selectedItemList) {
            // Items with a null path are skipped.
            val filePath = item.path ?: continue

            // isImage and isVideo are checked in two separate ifs, so an item flagged as both
            // would go through both paths.
            if (item.isImage) {
                val list = listOf(filePath)
                // Each image gets its own single-path list, so there is one upload call per
                // selected image; the filter turns an empty result into an empty Maybe, which
                // reaches the completion callback and only dismisses loading.
                val single = SingleCreate(ImagePathsOnSubscribe(list))
                // Images upload as PICTURE. The success, error and empty-result callbacks hide the
                // loading view.
                MaybeFilterSingle(single) { paths -> paths.isNotEmpty() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        MaybeCallbackObserver(
                            { paths ->
                                activity.viewModel?.uploadImageOrVideo(paths, "IMAGE") {
                                    activity.dismissLoading()
                                }
                            },
                            { activity.dismissLoading() },
                            { activity.dismissLoading() }
                        )
                    )
            }
            if (item.isVideo) {
                // If no thumbnail can be created, continue skips this item and nothing is uploaded
                // for it.
                val vt = VideoThumbnail.create(item.path, item.duration) ?: continue

                activity.viewModel?.uploadImageOrVideo(listOf(vt.path), "VIDEO") {
                    activity.dismissLoading()
                }
            }
        }
    }

    /**
     * 收到相册数据事件后停止下拉刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelroViaAlbumEvent) {
        activity.viewBinding?.swipeRefreshLayout?.isRefreshing = false
    }
}
