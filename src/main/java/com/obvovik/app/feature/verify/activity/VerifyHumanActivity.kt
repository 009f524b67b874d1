/*
 * Shows the current user's human-verification status and offers two actions: submitting a face
 * photo for review, or replacing the avatar. On creation it loads the stored avatar and requests
 * the verification status. Replies arrive as event-bus events that are filtered by requestTag, and
 * showData maps the status string onto the status image and the two controls. Both actions first
 * request camera and media permissions through the top activity. The verify action ends in a
 * resize, an upload and a verify-avatar request, while the avatar action ends in a resize, an
 * upload, an immediate avatar reload and a profile update. The progress dialog and
 * mAvatarDisposable are shared by these paths and are torn down in onDestroy.
 */
package com.obvovik.app.feature.verify.activity

import common.ActivityStack as ActivityStackManager
import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import apiurls.ApiUrls
import appengine.ToastUtil
import io.reactivex.Single as AsyncCall
import binding.ActivityVerifyHumanBinding
import com.obvovik.amo.R
import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent
import com.obvovik.app.event.user.UserSetProfileEvent
import com.obvovik.app.event.verify.VerifyAvatarEvent
import com.obvovik.app.event.verify.VerifyFaceConfirmEvent
import com.obvovik.app.event.verify.VerifyResultEvent
import com.obvovik.app.feature.profile.fragment.AvatarVerifyBottomSheetDialog
import com.obvovik.app.feature.user.data.SetAvatarRequestHandler
import com.obvovik.app.media.selector.MediaSelector
import com.obvovik.app.util.upload.UploadCategory
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import com.obvovik.base.utils.upload.UploadTask
import com.obvovik.permission.XYPermissionManager
import app.image.compress.ImageCompressSource as ImageResizeRequest
import io.reactivex.disposables.Disposable as TaskDisposable
import org.greenrobot.eventbus.Subscribe
import ext.createClickLog
import ext.postOrPersist
import ext.getStringData
import ext.withData
import ow.UriPathResolver
import image.BubbleLayout as ImageLoadRequest
import image.ImageLoader
import androidx.lifecycle.lifecycleScope
import com.obvovik.app.util.extension.launchSafely
import org.greenrobot.eventbus.ThreadMode
import us.PermissionGrantedCallback as PermissionResultCallback
import request.RequestBuilder
import io.reactivex.schedulers.Schedulers as AppSchedulers
import app.ui.ToolbarActivity
import userdata.UserData
import ui.onClick as clicks

@Keep
class VerifyHumanActivity : ToolbarActivity() {

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call during
     * creation.
     */
    private val viewBinding: ActivityVerifyHumanBinding by lazy {
        ActivityVerifyHumanBinding.inflate(layoutInflater)
    }
    private var mDisposable: TaskDisposable? = null
    /**
     * Identity token passed to the status, verify-avatar and profile requests and checked in their
     * handlers, so replies to other screens' requests of the same event types are ignored.
     */
    private val requestTag = Any()
    /**
     * Uploaded face-photo path, written on an io thread inside the subscription and then sent as
     * unverifiedAvatar.
     */
    private var avatarResult: String? = null
    /**
     * Holds the latest resize-and-upload chain; each new chain overwrites it, so onDestroy
     * disposes only the most recent one.
     */
    private var mAvatarDisposable: TaskDisposable? = null
    /**
     * The "from" extra is read once on first access and is used only for the entry log.
     */
    private val mFrom: String by lazy {
        intent.getStringData("from")
    }
    /**
     * Created by showProgressDialog on first use and reused for every later show.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Order matters: views exist only after setContentView, and initEvent registers the handlers
     * before initData enqueues the status request whose reply arrives as an event.
     */
    override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
        super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
        setLightStatusBar()
        setContentView(viewBinding.root)
        initToolbar()
        setTitle(R.string.verification)
        initBind()
        initEvent()
        initData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending resize and upload callbacks from running after the screen is
        // gone; requests already enqueued are not cancelled here.
        mDisposable?.dispose()
        mAvatarDisposable?.dispose()
        dismissProgressDialog()
    }

    private fun initBind() {
        // Logged every time the screen is created, tagged with the "from" extra.
        val enterLog = createClickLog("enter_verification_page")
        enterLog.withData("from", mFrom)
        enterLog.postOrPersist()
        viewBinding.apply {
            // tvVerifyNow starts the avatar-upload path and btnVerifyNow the face-verification
            // path; both go through the same permission request.
            tvVerifyNow.setOnClickListener {
                requestPermission(UPLOAD_AVATAR_TYPE)
            }
            btnVerifyNow.clicks {
                requestPermission(VERIFY_HUMAN_TYPE)
            }
        }
    }

    private fun initData() {
        // Shows the stored avatar at size 120 before the status reply arrives.
        ImageLoader.loadAvatar(viewBinding.ivAvatar, UserData.instance.user, 120, true, 0)
        getVerifyResult()
    }


    private fun initEvent() {
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: VerifyResultEvent) {
                if (event.isNotFromThisRequestTag(requestTag)) return
                val verifyResult = event.result
                showData(verifyResult)
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: VerifyAvatarEvent) {
                // The dialog is dismissed before the tag check, so a VerifyAvatarEvent from any
                // request hides it.
                dismissProgressDialog()
                if (event.isNotFromThisRequestTag(requestTag)) return
                val verifyStatus = event.verifyStatus
                showData(verifyStatus)
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: UserSetProfileEvent) {
                // For a failed update or a foreign tag the dialog stays up until the timeout set
                // in showProgressDialog hides it.
                if (event.isNotFromThisRequestTag(requestTag) || event.isFailed) return
                dismissProgressDialog()
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: VerifyFaceConfirmEvent) {
                // Not filtered by tag, so any face-confirm event posted while this screen is
                // registered starts an upload.
                val pictureResult = event.pictureResult
                processFaceCaptureResult(pictureResult)
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: MediaSelectorResultEvent) {
                // Empty selections return here, before any dialog is shown.
                if (event.isMediaEmpty) {
                    return
                }
                if (event.type == "image") {
                    processMediaSelectorResult(event)
                }
            }
        })
    }


    /**
     * Any value other than the four listed, including null, matches no branch and leaves the views
     * unchanged. "verifying" disables the button and hides tvVerifyNow. The other three enable the
     * button, show tvVerifyNow and differ only in the status image.
     */
    private fun showData(verifyResult: String?) {
        when (verifyResult) {
            "verifying" -> {
                viewBinding.ivVerifyStatus.setImageResource(R.drawable.verify_human_verifying)
                viewBinding.btnVerifyNow.isEnabled = false
                viewBinding.btnVerifyNow.text = getString(R.string.verify_under_review)
                viewBinding.tvVerifyNow.isEnabled = false
                viewBinding.tvVerifyNow.visibility = View.INVISIBLE
            }

            "success" -> {
                viewBinding.ivVerifyStatus.setImageResource(R.drawable.verify_human_success)
                viewBinding.btnVerifyNow.isEnabled = true
                viewBinding.btnVerifyNow.text = getString(R.string.verify)
                viewBinding.tvVerifyNow.visibility = View.VISIBLE
            }

            "failed" -> {
                viewBinding.ivVerifyStatus.setImageResource(R.drawable.verify_human_fail)
                viewBinding.btnVerifyNow.isEnabled = true
                viewBinding.tvVerifyNow.visibility = View.VISIBLE
                viewBinding.btnVerifyNow.text = getString(R.string.verify)
            }

            "unverified" -> {
                viewBinding.ivVerifyStatus.setImageResource(R.drawable.verify_human_unverified)
                viewBinding.btnVerifyNow.isEnabled = true
                viewBinding.btnVerifyNow.text = getString(R.string.verify)
                viewBinding.tvVerifyNow.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The reply arrives as a VerifyResultEvent tagged with requestTag, and the handler in
     * initEvent passes it on to showData.
     */
    private fun getVerifyResult() {
        JsonEventRequest(
            requestTag, VerifyResultEvent::class.java
        ).apply {
            requestData.setRequestUrl(ApiUrls.VERIFY_RESULT)
        }.enqueue()

    }

    /**
     * 检测图片的url
     */

    private fun processFaceCaptureResult(pictureResult: String) {
        showProgressDialog()
        val uriFilePath = pictureResult
        // When the URI cannot be resolved to a path, nothing is uploaded and the dialog closes
        // only through its timeout.
        val filePath =
            UriPathResolver.getPath(this, Uri.parse(uriFilePath))
        if (filePath != null) {
            // Resizes the image to fit 640 by 640. Because both subscribeOn and observeOn use io,
            // the upload, which returns its path directly, and the follow-up request both run off
            // the main thread.
            AsyncCall.create(
                ImageResizeRequest(filePath, 640, 640)
            ).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).subscribe({ resizedPath ->
                avatarResult = UploadTask(resizedPath, UploadCategory.AVATAR, "IMAGE", "", 1).upload()
                JsonEventRequest(
                    requestTag, VerifyAvatarEvent::class.java
                ).apply {
                    requestData.setRequestUrl(ApiUrls.VERIFY_AVATAR)
                    // The reply comes back as a VerifyAvatarEvent, which dismisses the dialog and
                    // updates the status view.
                    requestData.addQueryData("unverifiedAvatar", avatarResult)
                }.enqueue()
            }, { error ->
                dismissProgressDialog()
                error.printStackTrace()
            }).let {
                mAvatarDisposable = it
            }
        } else {
            mAvatarDisposable = null
        }
    }


    private fun processMediaSelectorResult(event: MediaSelectorResultEvent) {
        showProgressDialog()
        val fromType = event.fromType
        // Only a selection with fromType 2 is processed; any other value leaves the dialog to its
        // timeout.
        if (fromType == 2) {
            // Only the first selected path is used.
            val imagePath = event.imagePathList[0] as String
            AsyncCall.create(
                ImageResizeRequest(imagePath, 640, 640)
            ).subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.io()).subscribe({ resizedPath ->
                val uploadPath = UploadTask(
                    resizedPath,
                    UploadCategory.AVATAR, "IMAGE",
                    "", 1
                ).upload()
                // Shows the new avatar from the upload path right away, before the profile update
                // has answered.
                val avatarRequest = ImageLoadRequest.Builder().setUrl(uploadPath)
                avatarRequest.setSize(120)
                avatarRequest.circle = true
                ImageLoader.load(viewBinding.ivAvatar, avatarRequest.build())
                val requestHandler = SetAvatarRequestHandler(requestTag)
                val requestBuilder = RequestBuilder.create(UserSetProfileEvent::class.java)
                requestBuilder.requestData.setRequestUrl(ApiUrls.USER_SET_PROFILE)
                // With this flag a failure still posts a UserSetProfileEvent, and the handler
                // returns early when isFailed is set.
                requestBuilder.request.setPostEventWhenFail(true)
                requestBuilder.request.setRequestHandler(requestHandler)
                requestBuilder.requestData.addPostData("avatar", uploadPath)
                requestBuilder.enqueue()
                // Dismissed right after the request is enqueued, without waiting for the profile
                // reply.
                dismissProgressDialog()
            }, {
                dismissProgressDialog()
                // Shown when either the resize or the upload fails.
                ToastUtil.getInstance().showToastResId(R.string.register_photo_upload_failed)
                it.printStackTrace()
            }).let {
                mAvatarDisposable = it
            }
        }
    }


    private fun requestPermission(type: String) {
        // Permissions are requested against the top activity of the stack; when there is none,
        // nothing happens.
        val fragment = ActivityStackManager.getInstance().getTopActivity()
        fragment?.let {
            // Runs once permission is granted: VERIFY_HUMAN_TYPE opens the face-capture bottom
            // sheet, and any other type opens the album.
            val permissionResultAction: () -> Unit = {
                if (type == VERIFY_HUMAN_TYPE) {
                    AvatarVerifyBottomSheetDialog.show()
                } else {
                    MediaSelector.instance.openAlbum(true)
                }
            }
            // The same three permissions are requested for both actions.
            val permissions = arrayOf(
                "android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
            )
            XYPermissionManager.create(it).addPermission(permissions)
                .request(PermissionResultCallback(permissionResultAction, it, false))
        }
    }

    private fun showProgressDialog(timeout: Long = 1000L) {
        // Each call schedules its own dismissal after timeout (1000 ms by default). The dialog
        // therefore hides after a second even if the upload is still running.
        lifecycleScope.launchSafely {
            runOnUiThread {
                if (progressDialog == null) {
                    progressDialog = ProgressDialog(this@VerifyHumanActivity)
                }
                progressDialog?.show()
                // hide the dialog again once the timeout has passed
                viewBinding.root.postDelayed({ dismissProgressDialog() }, timeout)
            }
        }
    }

    /**
     * Posts the dismissal to the UI thread, so the io-thread callbacks can call it. It does
     * nothing if the dialog was never created.
     */
    fun dismissProgressDialog() {
        runOnUiThread {
            progressDialog?.dismiss()
        }
    }

    companion object {
        /**
         * Compared in requestPermission, where only VERIFY_HUMAN_TYPE is checked explicitly.
         */
        const val UPLOAD_AVATAR_TYPE = "upload_avatar_type"
        const val VERIFY_HUMAN_TYPE = "verifyHumanType"
    }

}
