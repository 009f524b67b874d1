/*
 * Drives an account verification screen. It asks the server for the current face verification and
 * phone binding status, then shows an action button whose label depends on that status. Tapping
 * the button starts camera capture once the camera permission is granted, or moves on to phone
 * binding. A photo can arrive by three routes (a camera activity result, a face confirmation event
 * or a media selector event), and each one ends in the view model's upload. The upload result is
 * observed from the view model: with no target uid it marks verification done in the cached status
 * and reruns the next-step logic, and otherwise it posts a success event for that uid and closes.
 */
package com.obvovik.app.feature.verify.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import appengine.AppResources
import appengine.ToastUtil
import com.blankj.utilcode.util.FileUtils
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewModelActivity
import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent
import com.obvovik.app.event.user.AuthenticationResultSuccessEvent
import com.obvovik.app.event.user.AlvoRixStatusJsonEvent
import com.obvovik.app.event.user.AlvoRixTaskRequestBindCellphoneEvent
import com.obvovik.app.event.verify.VerifyFaceConfirmEvent
import com.obvovik.app.feature.register.activity.RegisterInfoActivity
import com.obvovik.app.feature.verify.vm.AuthenticationViewModel
import com.obvovik.app.router.Router
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import com.obvovik.permission.OnRequestPermissionListener
import com.obvovik.permission.XYPermissionManager
import camera.Logger2
import mz.StringUtils
import apiurls.ApiUrls
import org.greenrobot.eventbus.ThreadMode
import ow.UriPathResolver
import org.greenrobot.eventbus.Subscribe
import app.binding.ActivityAuthenticationBinding
import app.util3.AppUtils
import ui.ViewUtils
import app.permission.PermissionHelper

/**
 * 认证活动
 *
 * @see AlvoRixStatusJsonEvent
 */
@Keep
class AuthenticationActivity : BaseViewModelActivity<ActivityAuthenticationBinding, AuthenticationViewModel>(),
    OnRequestPermissionListener {
    /**
     * Last status received from the server. It stays null until the status event arrives, and is
     * changed locally when an upload succeeds.
     */
    private var alvoRixStatusCache: AlvoRixStatusJsonEvent? = null

    /**
     * A failed upload leaves the cache untouched, so the user stays on this screen and can retry
     * from the button.
     */
    private fun processAuthenticationResult(success: Boolean) {
        if (!success) {
            return
        }
        // If the cache is still null the safe call sets nothing, and
        // processNextActionByAlvoRixStatus then shows the toast instead of moving on.
        alvoRixStatusCache?.verifySuccess = true
        processNextActionByAlvoRixStatus()
    }

    /**
     * 上传图片到阿里云
     */
    private fun processMediaSelectorResult(path: String) {
        // targetUid is passed as is, so it is an empty string in the own-account flow.
        viewModel?.uploadVerifyPhoto(path, targetUid)
        Logger2.debug("user-verify", "upload photo to aliyun, path = $path")
    }

    /**
     * 处理下一步
     */
    private fun processNextActionByAlvoRixStatus() {
        // Face verification is checked first, and phone binding matters only after it succeeds.
        // For example, verifySuccess=true with cellphoneBindSuccess=false posts the bind request
        // and finishes, while both true just finishes.
        if (null != alvoRixStatusCache) {
            if (!alvoRixStatusCache!!.verifySuccess) {
                AppUtils.createBundle("photo_save_register").send()
                requestCameraPermission()
            } else {
                if (!alvoRixStatusCache!!.cellphoneBindSuccess) {
                    AppUtils.createBundle("bind_number_register").send()
                    AlvoRixTaskRequestBindCellphoneEvent().post()
                }
                // Finish runs whether or not binding was needed, so the screen closes once
                // verification is done.
                finish()
            }
        } else {
            ToastUtil.getInstance().showToast("alvoRixStatusCache is null, please try again.(dev only)")
        }
    }

    private fun refreshMainUI(event: AlvoRixStatusJsonEvent) {
        // 首先判断是否全部认证完成
        if (event.verifySuccess && event.cellphoneBindSuccess) {
            ToastUtil.getInstance().postToast(
                getString(R.string.authentication_finish_toast_text),
                true
            )
            finish()
            return
        }
        // 刷新“下一步”按钮文本
        val alvoRixStatus = event
        alvoRixStatusCache = alvoRixStatus
        // The cache is stored before this check, so the button logic still works if the binding is
        // gone.
        val binding = viewBinding ?: return
        AppUtils.makeVisible(binding.tvAction)
        // The button shows the generic next label once verified, and the verification prompt
        // otherwise.
        binding.tvAction.setText(
            getString(if (alvoRixStatus.verifySuccess) R.string.common_next else R.string.authentication_action_next_text)
        )
    }

    /**
     * Used when verifying for another uid. No status request is made, so the button always shows
     * the verification prompt and the cache stays null.
     */
    private fun refreshMainUIWithNoCache() {
        val binding = viewBinding ?: return
        AppUtils.makeVisible(binding.tvAction)
        binding.tvAction.setText(getString(R.string.authentication_action_next_text))
    }

    override fun launchRequestWhenCreate() {
        super.launchRequestWhenCreate()
        // Only the own-account flow queries the status. The reply is delivered as
        // AlvoRixStatusJsonEvent to the handler below.
        if (StringUtils.isEmpty(targetUid)) {
            val requestInfo = Any()
            val jsonEventRequest = JsonEventRequest(requestInfo, AlvoRixStatusJsonEvent::class.java)
            val requestData = jsonEventRequest.requestData
            jsonEventRequest.setPostEventWhenFail(true)
            requestData.setRequestUrl(ApiUrls.NEW_GIRL_STATUS)
            jsonEventRequest.enqueue()
        } else {
            refreshMainUIWithNoCache()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 24 is handled here. The photo path is read from RegisterInfoActivity's
        // shared field rather than from data.
        if (requestCode == 24) {
            val photoPath = RegisterInfoActivity.cameraPhotoPath
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK alone does not show that a file was written, so the path is checked
                // before upload. Each outcome is sent as a bundle with type camera and result
                // error, success or cancel.
                if (!FileUtils.isFileExists(photoPath)) {
                    val bundle = AppUtils.createBundle("enter_authentication_photo_page")
                    bundle.addString("type", "camera")
                    bundle.addString("result", "error")
                    bundle.send()
                } else {
                    processMediaSelectorResult(photoPath)
                    val bundle = AppUtils.createBundle("enter_authentication_photo_page")
                    bundle.addString("type", "camera")
                    bundle.addString("result", "success")
                    bundle.send()
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                val bundle = AppUtils.createBundle("enter_authentication_photo_page")
                bundle.addString("type", "camera")
                bundle.addString("result", "cancel")
                bundle.send()
            }
        }
    }

    override fun onPermissionDenied(deniedPermissions: List<String?>?, hasForeverDenied: Boolean) {
        // The denied list and the forever-denied flag are handed to PermissionHelper, and then a
        // toast is shown.
        PermissionHelper.requestPermission(this, deniedPermissions, hasForeverDenied)
        ToastUtil.getInstance().postToast(
            AppResources.getString(R.string.permission_toast_deny_correspond),
            true
        )
    }

    /**
     * isGrantedAll is not checked, so any grant callback opens the capture screen.
     */
    override fun onPermissionGranted(permissions: List<String?>?, isGrantedAll: Boolean) {
        Router.getInstance()
        startActivity(Intent(this, VerifyFaceCaptureActivity::class.java))
    }

    override fun setupLiveData() {
        super.setupLiveData()
        val viewModel = viewModel ?: return
        // The observer is tied to this activity's lifecycle and runs for each emitted upload
        // result.
        viewModel.verifyResultData.value.observe(this) { success: Boolean ->
            if (StringUtils.isEmpty(targetUid)) {
                processAuthenticationResult(success)
            } else {
                // For another uid a failed upload does nothing, which leaves the user here to
                // retry.
                if (success) {
                    AuthenticationResultSuccessEvent(targetUid).post()
                    finish()
                }
            }
        }
    }

    override fun setupViews() {
        super.setupViews()
        initToolbar()
        setLightStatusBar()
        setTitle(R.string.authentication_page_title)
    }

    override fun setupViewsClickListener() {
        super.setupViewsClickListener()
        val binding = viewBinding ?: return
        // The own-account flow follows the cached status, while the other-uid flow always goes
        // straight to the camera permission.
        ViewUtils.onClick(binding.tvAction) {
            if (StringUtils.isEmpty(targetUid)) {
                processNextActionByAlvoRixStatus()
            } else {
                requestCameraPermission()
            }
        }
    }

    /**
     * Read from the launching intent on each access. A missing extra becomes an empty string,
     * which selects the own-account flow.
     */
    private val targetUid: String
        private get() = intent.getStringExtra("target_uid") ?: ""

    /**
     * 请求相机权限
     */
    private fun requestCameraPermission() {
        // The activity is the listener, so the result arrives in onPermissionGranted or
        // onPermissionDenied.
        XYPermissionManager.create(this)
            .addPermission(Manifest.permission.CAMERA)
            .request(this)
    }

    override fun setupEventHandler(): SimpleEventHandler {
        return object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: AlvoRixStatusJsonEvent) {
                refreshMainUI(event)
                Logger2.debug("user-verify", "check verify status = $event")
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: VerifyFaceConfirmEvent) {
                // pictureResult is parsed as a URI, and the event is dropped if it can't be
                // resolved to a file path.
                val path: String = UriPathResolver.getPath(
                    this@AuthenticationActivity,
                    Uri.parse(event.pictureResult)
                ) ?: return
                processMediaSelectorResult(path)
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: MediaSelectorResultEvent) {
                // Non-image or empty selections are ignored silently, while an image selection
                // with no paths shows a toast.
                if (event.isMediaEmpty || "image" != event.type) {
                    return
                }
                val photoList = event.imagePathList
                if (photoList.isEmpty()) {
                    ToastUtil.getInstance().showToast("photo is empty")
                    return
                }
                // Only the first selected image is uploaded, and any others are ignored.
                val photo = photoList.first()
                processMediaSelectorResult(photo)
            }
        }
    }
}
