package com.obvovik.app.feature.register.fragment

import android.Manifest
import android.os.Bundle
import android.view.View
import apiurls.ApiUrls
import app.binding.RegisterUploadPhotoBinding
import app.image.compress.ImageCompressSource
import app.util3.AppUtils
import appengine.ToastUtil
import com.obvovik.amo.R
import com.obvovik.app.base.mvvm.BaseViewBindingFragment
import com.obvovik.app.event.login.JumpLoginInfoPageEvent
import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent
import com.obvovik.app.event.user.UserSetProfileEvent
import com.obvovik.app.feature.register.activity.RegisterInfoActivity
import com.obvovik.app.feature.user.data.OnlySetAvatarRequestHandler
import com.obvovik.app.media.selector.MediaSelector
import com.obvovik.app.router.Router
import com.obvovik.app.util.upload.UploadCategory
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.utils.upload.UploadTask
import com.obvovik.permission.XYPermissionManager
import com.obvovik.net.request.RequestWithJsonDataReturn
import image.ImageLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import us.PermissionGrantedCallback

/**
 * Last registration page: the user's photo. Upload opens the album picker (after the media
 * permission); the picked picture is made smaller and uploaded as an avatar, then shown. Delete
 * drops it. Continue, enabled once a picture is uploaded, sets it as the avatar on the profile; the
 * answer with hasSetProfile opens the main screen as a new registration. Men see the man guide,
 * women the woman tip (the sex chosen on the page before).
 */
class RegisterUploadPhotoFragment : BaseViewBindingFragment<RegisterUploadPhotoBinding>() {

    /** URL of the uploaded picture, empty until an upload is done. */
    @JvmField
    var avatarUrl: String = ""

    /** A pick asked for by this page, so other screens' picker answers are left alone. */
    private var picking = false

    private var uploadDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: MediaSelectorResultEvent) {
                // openAlbum answers with fromType 2; only a picked image is uploaded.
                if (!picking || event.fromType != 2 || event.isMediaEmpty || "image" != event.type) {
                    return
                }
                picking = false
                upload(event.imagePathList[0])
            }

            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onEvent(event: UserSetProfileEvent) {
                if (event.isNotFromThisRequestTag(this@RegisterUploadPhotoFragment) || event.isFailed) {
                    return
                }
                if (event.hasSetProfile) {
                    Router.getInstance().openMain(requireActivity(), true)
                    requireActivity().finish()
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.backButton.setOnClickListener { JumpLoginInfoPageEvent(true).post() }
        binding.uploadImage.setOnClickListener { pick() }
        binding.deleteImage.setOnClickListener { showPhoto("") }
        binding.continueText.setOnClickListener { submit() }
        showPhoto(avatarUrl)
    }

    override fun onResume() {
        super.onResume()
        val binding = binding ?: return
        val sex = (activity as? RegisterInfoActivity)?.pages?.filterIsInstance<RegisterInputBirthdayFragment>()
            ?.firstOrNull()?.sex
        binding.tipLayout.rootView.visibility = if (sex == RegisterInputBirthdayFragment.MAN) View.VISIBLE else View.GONE
        binding.womanTipLayout.rootView.visibility = if (sex == RegisterInputBirthdayFragment.WOMAN) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadDisposable?.dispose()
    }

    private fun pick() {
        val activity = activity ?: return
        XYPermissionManager.create(activity)
            .addPermission(Manifest.permission.READ_MEDIA_IMAGES)
            .request(PermissionGrantedCallback({
                picking = true
                MediaSelector.instance.openAlbum(true)
            }, activity, false))
    }

    /** Made at most 640x640 and uploaded off the main thread; the URL is shown once it is back. */
    private fun upload(path: String) {
        uploadDisposable?.dispose()
        uploadDisposable = Single.create(ImageCompressSource(path, 640, 640))
            .subscribeOn(Schedulers.io())
            .map { UploadTask(it, UploadCategory.AVATAR, "IMAGE", "", 1).upload() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url -> showPhoto(url) }, { error ->
                error.printStackTrace()
                ToastUtil.getInstance().showToastResId(R.string.register_photo_upload_failed)
            })
    }

    /** Shows [url] (empty: no picture, upload offered again); continue follows it. */
    private fun showPhoto(url: String) {
        avatarUrl = url
        val binding = binding ?: return
        if (url.isEmpty()) {
            binding.currentImage.setImageURI(null as String?)
            AppUtils.makeGone(binding.currentImage)
            AppUtils.makeGone(binding.deleteImage)
            AppUtils.makeVisible(binding.uploadImage)
        } else {
            ImageLoader.loadImage(binding.currentImage, url)
            AppUtils.makeVisible(binding.currentImage)
            AppUtils.makeVisible(binding.deleteImage)
            AppUtils.makeGone(binding.uploadImage)
        }
        binding.continueText.isEnabled = url.isNotEmpty()
    }

    private fun submit() {
        if (avatarUrl.isEmpty()) {
            return
        }
        val request = RequestWithJsonDataReturn<UserSetProfileEvent>()
        request.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
        request.requestData.addPostData("avatar", avatarUrl)
        request.setRequestHandler(OnlySetAvatarRequestHandler(this))
        request.enqueue()
    }
}
