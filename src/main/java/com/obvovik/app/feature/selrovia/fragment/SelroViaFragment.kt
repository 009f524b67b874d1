/*
 * Shows one tab of a private album grid, either photos or videos as chosen by the tag argument.
 * The grid starts with a placeholder tile that starts uploads; detail tiles can be selected or
 * dismissed. A placeholder click checks the upload counts held in albumEvent, may show an
 * upload-rules dialog once per user, then asks for permissions and opens the media selector with
 * source type 14 and toUid. A detail click shows a pending notice, removes a refused item and
 * frees one upload slot, or toggles selection and writes the selected ids into the view model
 * state. albumEvent and selecting are public fields set from outside this class.
 */
package com.obvovik.app.feature.selrovia.fragment

import analytics.AnalyticsTracker
import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import apiurls.ApiUrls
import com.blankj.utilcode.util.ToastUtils
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.selrovia.SelroViaAlbumDetailItem
import com.obvovik.app.event.selrovia.SelroViaAlbumEvent
import com.obvovik.app.event.selrovia.SelroViaAlbumPlaceholderItem
import com.obvovik.app.feature.selrovia.activity.SelroViaActivity
import com.obvovik.app.feature.selrovia.viewmodel.SelroViaViewModel
import com.obvovik.app.feature.view.weight.dialog.AmoConfirmNewDialog
import com.obvovik.app.media.selector.MediaSelector
import com.obvovik.base.event.AppEventBus
import com.obvovik.permission.XYPermissionManager
import app.binding.SelroViaBinding
import app.list.controller.GridSpacingDecoration
import app.lantatro.SelroViaEventHandler as PrivacyMediaFragmentEventHandler
import app.selrovia.holder.SelroViaDetailHolder
import app.selrovia.holder.SelroViaPlaceholderHolder
import adapter.BaseListAdapter
import app.listadapter.ListItem
import app.net.JsonRequest
import permissions.PermissionCallback
import appengine.AppResources
import privacystate.PrivacyMediaState
import statistics.EventTracker
import tracker.PrivacyAlbumTracker
import userdata.UserData

class SelroViaFragment : BaseViewBindingFragment<SelroViaBinding>() {
    /**
     * Missing arguments give an empty tag, which matches neither constant: pageName is then "",
     * buildPlaceholderItems picks Videos, and showMediaSelector opens nothing.
     */
    val typeTag: String by lazy { arguments?.getString(ARG_TAG).orEmpty() }
    private val toUid: String by lazy { arguments?.getString(ARG_TO_UID).orEmpty() }
    val adapter = BaseListAdapter<ListItem>()

    /**
     * While this is null, the count checks in onItemClick compare null with 0, which is false, so
     * no limit toast is shown and the upload flow goes on.
     */
    var albumEvent: SelroViaAlbumEvent? = null
    var selecting = false

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        // A null binding skips only the RecyclerView setup; the placeholder items and the event
        // handler are still set below.
        if (binding != null) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0)
            adapter.apply {
                // View type 0 is the detail holder and type 1 the placeholder holder.
                registerHolder(0, SelroViaDetailHolder::class.java, 20)
                registerHolder(1, SelroViaPlaceholderHolder::class.java, 1)
                setOnItemClickListener { position -> onItemClick(position) }
            }
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    3,
                    8,
                    8,
                    false
                )
            )
        }
        // The list starts with just this tab's placeholder tile.
        adapter.items = buildPlaceholderItems()
        AppEventBus.bindContainerAndHandler(this, PrivacyMediaFragmentEventHandler(this))
    }

    private fun onItemClick(position: Int) {
        // The when has no else branch, so clicks on any other item type do nothing.
        when (val item = adapter.getItem(position)) {
            is SelroViaAlbumDetailItem -> {
                // Branch order matters: pending beats refused, and refused beats selection, so
                // only items that are neither pending nor refused can be toggled, and only while
                // selecting is true.
                if (item.isPending) {
                    ToastUtils.showShort(R.string.privacy_media_reviewed_tips)
                } else if (item.isRefuse) {
                    // A refused item frees one slot of this tab's kind before it is removed, e.g.
                    // on the photos tab canUploadPictureCount 2 becomes 3; post() is then called
                    // on the object returned by obtainCanUploadCountByEvent.
                    albumEvent?.obtainCanUploadCountByEvent()?.apply {
                        when(typeTag) {
                            TAG_VIDEOS -> this.apply { canUploadVideoCount += 1 }
                            TAG_PHOTOS -> this.apply { canUploadPictureCount += 1 }
                        }
                        post()
                    }
                    adapter.items.remove(item)
                    adapter.notifyDataSetChanged()
                    ToastUtils.showShort(R.string.privacy_media_private_content_not_approved)
                    // The removal request is only sent when hosted in SelroViaActivity.
                    if (getViewModel() != null) {
                        val request = JsonRequest.forClass(JsonData::class.java)
                        request.requestData.setRequestUrl(ApiUrls.REMOVE_PRIVACY_MEDIA)
                        request.requestData.addQueryData("id", item.id)
                        request.enqueue()
                    }
                } else if (selecting){
                    // After the toggle, the ids are rebuilt from the whole adapter list, not
                    // changed one at a time.
                    item.isSelected = !item.isSelected
                    adapter.notifyItemChanged(position)
                    getViewModel()?.also {
                        when(typeTag) {
                            // The cast requires state to be a MutableLiveData; if the current
                            // value is null, copy is skipped and null is written back.
                            TAG_VIDEOS -> (it.state as MutableLiveData<PrivacyMediaState?>).value =
                                it.state.value?.copy(selectedVideoIds = getSelectedIds())
                            TAG_PHOTOS -> (it.state as MutableLiveData<PrivacyMediaState?>).value =
                                it.state.value?.copy(selectedPhotoIds = getSelectedIds())
                        }
                    }
                }
            }
            is SelroViaAlbumPlaceholderItem -> {
                // With both counts at 0 the total-limit path runs, whatever the tab. Otherwise
                // only this tab's count is checked: picture 0 and video 3 blocks the photos tab
                // but lets the videos tab go on.
                val canUploadPictureCount = albumEvent?.canUploadPictureCount
                val canUploadVideoCount = albumEvent?.canUploadVideoCount
                if (canUploadPictureCount == 0 && canUploadVideoCount == 0) {
                    AnalyticsTracker.getInstance().logEvent(
                        "private_album_upload",
                        Bundle().apply {
                            putString("result", "fail")
                            putString("reason", "total_media_upload_limit")
                        }
                    )
                    ToastUtils.showShort(R.string.privacy_media_private_upload_limited)
                    return
                } else {
                    if (typeTag == TAG_PHOTOS) {
                        if (canUploadPictureCount == 0) {
                            AnalyticsTracker.getInstance().logEvent(
                                "private_album_upload",
                                Bundle().apply {
                                    putString("result", "fail")
                                    putString("reason", "photo_upload_limit")
                                }
                            )
                            ToastUtils.showShort(R.string.privacy_media_private_upload_limited_photo)
                            return
                        }
                    } else if (typeTag == TAG_VIDEOS) {
                        if (canUploadVideoCount == 0) {
                            AnalyticsTracker.getInstance().logEvent(
                                "private_album_upload",
                                Bundle().apply {
                                    putString("result", "fail")
                                    putString("reason", "video_upload_limit")
                                }
                            )
                            ToastUtils.showShort(R.string.privacy_media_private_upload_limited_video)
                            return
                        }
                    }
                }
                // Selection mode is turned off before the rules dialog or the selector opens.
                getViewModel()?.setSelectionMode(false)
                val rule = albumEvent?.uploadRule
                val key = "key_first_time_privacy_media_upload_rule_dialog_" + UserData.instance.uid
                // The key is per user, and a missing value reads as true, meaning the dialog has
                // not been shown yet.
                val hasNotShowUploadRule = MMKV.defaultMMKV().getBoolean(key, true)
                // A null or blank rule goes straight to the selector and leaves the flag unset, so
                // the dialog can still appear later once a rule arrives.
                if (rule.isNullOrBlank() || !hasNotShowUploadRule) {
                    showMediaSelector()
                } else {
                    // The flag is cleared before the dialog shows, so the dialog appears at most
                    // once per user even if it is closed without confirming; only the confirm
                    // button opens the selector.
                    MMKV.defaultMMKV().putBoolean(key, false)
                    AmoConfirmNewDialog.show(
                        fragmentManager = parentFragmentManager,
                        title = AppResources.getString(R.string.privacy_media_upload_rules),
                        content = rule,
                        confirmResId = R.string.privacy_media_i_see,
                        onConfirmClicked = {
                            // 埋点: 特权相册-点击上传弹窗“我知道了”按钮 all_popup_btn_click
                            val trackEvent = EventTracker.newEvent("all_popup_btn_click")
                            EventTracker.putParam(trackEvent, "from_scenes", "upload_rules_popup")
                            EventTracker.putParam(trackEvent, "btn_type", "upload_rules_popup_isee_click")
                            trackEvent.send()
                            showMediaSelector()
                        },
                        onDialogCreated = {
                            val trackEvent = EventTracker.newEvent("all_popup_show")
                            EventTracker.putParam(trackEvent, "from_scenes", "upload_rules_popup")
                            trackEvent.send()
                        }
                    )
                }
            }
        }
        
    }

    /**
     * Selected items are filtered by isVideo to match the tab, so ids of the other kind are never
     * included.
     */
    private fun getSelectedIds(): List<String> {
        val selectedIds = mutableListOf<String>()
        for (index in 0 until adapter.getItemCount()) {
            val item = adapter.getItem(index)
            if (item is SelroViaAlbumDetailItem) {
                if (item.isSelected) {
                    when(typeTag) {
                        TAG_VIDEOS -> if (item.isVideo) selectedIds.add(item.id)
                        TAG_PHOTOS -> if (!item.isVideo) selectedIds.add(item.id)
                    }
                }
            }
        }
        return selectedIds
    }

    /**
     * ViewModelProvider is scoped to the activity, so each call returns the same view model
     * instance that the activity uses; any other host gets null, and the view-model steps are
     * skipped.
     */
    fun getViewModel(): SelroViaViewModel? {
        val activity = activity
        return if (activity is SelroViaActivity) {
            ViewModelProvider(activity)[SelroViaViewModel::class.java]
        } else {
            null
        }
    }

    /**
     * Any tag other than TAG_PHOTOS gets the Videos placeholder.
     */
    fun buildPlaceholderItems(): MutableList<ListItem> {
        val list = mutableListOf<ListItem>()
        if (typeTag == TAG_PHOTOS) {
            list.add(SelroViaAlbumPlaceholderItem.Photos)
        } else {
            list.add(SelroViaAlbumPlaceholderItem.Videos)
        }
        return list
    }

    private fun showMediaSelector() {
        // Nothing happens while the fragment is detached. Both branches ask for camera and both
        // media-read permissions before opening a selector.
        activity?.let { activity ->
            when (typeTag) {
                TAG_VIDEOS -> {
                    // 埋点：特权相册-上传视频入口点击
                    PrivacyAlbumTracker.trackClick(pageName, "add_private_videos")
                    val permissions: Array<String> = arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                    // 申请相机、存储权限
                    val permissionCallback = PermissionCallback(
                        // 权限授予
                        {
                            // Source type 14 and toUid must match the check in
                            // SelroViaEventHandler, or the selection result is ignored.
                            MediaSelector.getInstance().showVideoSelectorDialog(
                                60000L,
                                14,
                                toUid
                            )
                        },
                        activity,
                        false
                    )
                    XYPermissionManager.create(activity).addPermission(permissions).request(permissionCallback)
                }
                TAG_PHOTOS -> {
                    // 埋点：特权相册-上传图片入口点击
                    PrivacyAlbumTracker.trackClick(pageName, "add_private_photos")
                    val permissions: Array<String> = arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                    // 申请相机、存储权限
                    val permissionCallback = PermissionCallback(
                        // 权限授予
                        {
                            // Passes the same source type and recipient as the video branch, so
                            // image results go through the same filter.
                            MediaSelector.getInstance().showImageSelectorDialog(
                                false,
                                14,
                                toUid
                            )
                        },
                        activity,
                        false
                    )
                    XYPermissionManager.create(activity).addPermission(permissions).request(permissionCallback)
                }
            }
        }
    }

    /**
     * Sends a page-enter event each time the page is shown, with pageName as from_scenes; for an
     * unknown tag that value is "".
     */
    override fun onPageShow() {
        super.onPageShow()
        val from = pageName
        // 埋点：全局-所有页面曝光  all_page_enter
        val trackEvent = EventTracker.newEvent("all_page_enter")
        EventTracker.putParam(trackEvent, "from_scenes", from)
        EventTracker.putParam(trackEvent, "from_entrance", "private_album_icon")
        trackEvent.send()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a field of the fragment and outlives the view, so clearing the listener
        // keeps it from holding the click lambda after the view is gone.
        adapter.setOnItemClickListener(null)
    }

    private val pageName: String
        get() = when (typeTag) {
            TAG_VIDEOS -> "private_album_videos_page"
            TAG_PHOTOS -> "private_album_photos_page"
            else -> ""
        }

    companion object {
        // 视频
        private const val TAG_VIDEOS = "type_videos"

        // 照片
        private const val TAG_PHOTOS = "type_photos"

        /**
         * Since the tag constants are private, callers pass the raw strings; a tag that matches
         * neither gives an empty pageName and a placeholder click that opens nothing.
         */
        fun newInstance(
            tag: String,
            toUid: String,
        ) = SelroViaFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TAG, tag)
                putString(ARG_TO_UID, toUid)
            }
        }

        private const val ARG_TAG = "arg_tag"
        private const val ARG_TO_UID = "arg_to_uid"
    }
}
