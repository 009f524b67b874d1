/*
 * Shows a user's profile and lets the owner edit it. initData requests the profile tagged with
 * requestTag, and the UserProfileEvent reply is drawn by showData. Each edit (birthday, height,
 * weight, place, profession, about-me and labels) is posted to SET_PROFILE, and the
 * UserSetProfileEvent reply redraws the screen through showData. Photos are compressed or batched,
 * uploaded on io threads and checked by a risk-control request; the RiskControlEvent reply
 * rewrites the album slots. The extend info fetched in onResume is cached in userExtendCache and
 * decides through isSystemAccount whether edits may start. The init steps must run in order, since
 * initBind uses the pickers that initView creates.
 */
package com.obvovik.app.feature.profile.activity

import userdata.UserData
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.Keep
import apiurls.ApiUrls
import appengine.AppResources
import appengine.ToastUtil
import callback.CallCallback
import click.setOnClick
import app.util5.ObservableLists
import com.srain.cube.request.JsonData
import com.tencent.mmkv.MMKV
import com.obvovik.amo.R
import com.obvovik.app.event.media.mediaselector.MediaSelectorResultEvent
import com.obvovik.app.event.register.RiskControlEvent
import com.obvovik.app.event.temp.UserExtendEvent
import com.obvovik.app.event.user.AccessMorePhotosEvent
import com.obvovik.app.event.user.BindWechatEvent
import com.obvovik.app.event.user.SaveLabelsEvent
import com.obvovik.app.event.user.SetLivingInEvent
import com.obvovik.app.event.user.UpdateUserExtendEvent
import com.obvovik.app.event.user.UserDeletePhotoEvent
import com.obvovik.app.event.user.UserProfessionSettleEvent
import com.obvovik.app.event.user.UserProfileEvent
import com.obvovik.app.event.user.UserSetPhotoEvent
import com.obvovik.app.event.user.UserSetProfileEvent
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.app.feature.profile.fragment.SelectLivingInListDialog
import com.obvovik.app.feature.user.data.UserInfoData
import com.obvovik.app.feature.user.viewholder.AmoUserAlbumWithRiskControlViewHolder
import com.obvovik.app.router.Router
import com.obvovik.app.util.BatchDatabaseTask
import com.obvovik.app.util.extension.runSafely
import com.obvovik.app.util.upload.UploadCategory
import com.obvovik.app.widget.UnScrollableFlexboxLayoutManager
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.model.User
import com.obvovik.base.net.request.JsonEventRequest
import com.obvovik.base.utils.upload.UploadTask
import app.binding.AmoUserProfileBinding
import datepicker.DateChangedListener
import datepicker.DatePickerBuilder
import app.list.controller.GridSpacingDecoration
import app.image.compress.ImageCompressSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import label.TextLabelViewHolder
import option.PickerItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.profilephotos.PhotoItem
import picker.WheelPicker
import prefs.PreferenceKeys
import recycler.BaseListAdapter
import request.RequestBuilder
import tag.LabelChipViewHolder
import text.SimpleTextWatcher
import thread.pool.ThreadPools
import app.ui.BaseBottomSheetDialog
import app.ui.ToolbarActivity
import app.upload.MediaUploadTask
import app.userprofile.UserProfileData
import ext.gone
import ext.visible
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Profile screen whose album, label and field views are all filled from event-bus replies to the
 * requests it sends.
 */
@Keep
class AmoUserProfileActivity : ToolbarActivity() {
  /**
   * Created on first use; shown before each upload and closed by the upload callbacks or by a
   * successful UserSetProfileEvent.
   */
  private val progressDialog by lazy { ProgressDialog(this) }
  /**
   * Album slots, one RiskControlData each. Index 0 is treated as the avatar: avatar uploads write
   * it, a failed risk check puts the account avatar back into it, and uploadPhotos leaves it out.
   */
  private val adapter = BaseListAdapter<RiskControlEvent.RiskControlData>()
  private val personalAdapter = BaseListAdapter<LabelsEvent.TextLabel>()
  private val interestAdapter = BaseListAdapter<LabelsEvent.TextLabel>()
  /**
   * Identity token for this screen's requests, so the handlers below can drop replies to requests
   * this instance did not send.
   */
  private val requestTag = Any()
  /**
   * Starts as the logged-in user's avatar and is replaced by the URL returned from an avatar
   * upload.
   */
  private var currentAvatar = UserData.instance.user.avatar
  /**
   * Filled from the "anchor" intent extra in onCreate.
   */
  private var mAnchor: String? = ""
  private var mAnchorAble = true
  /**
   * Birthday text as "yyyy-MM-dd"; showTimePicker splits it on "-" to preselect the date.
   */
  private var mBirthday: String? = ""

  /**
   * Last profile drawn; its height and weight preselect the wheel pickers.
   */
  private var mProfile: UserProfileData? = null
  /**
   * The three label groups are replaced by showData (keyed by title label type) and by
   * SaveLabelsEvent, then joined into one id list on save.
   */
  private var mLookingLabel = ArrayList<LabelsEvent.TextLabel>()
  private var mPersonalLabel = ArrayList<LabelsEvent.TextLabel>()
  private var mInterestsLabel = ArrayList<LabelsEvent.TextLabel>()
  private var mLabelsAdapter: BaseListAdapter<LabelsEvent.TextLabel>? = null
  /**
   * Created in initView; initBind attaches their listeners, so initView has to run before
   * initBind.
   */
  private lateinit var heightPicker: WheelPicker
  private lateinit var weightPicker: WheelPicker
  /**
   * Null until the first UserExtendEvent arrives; until then isSystemAccount and the pending flag
   * both read as false.
   */
  private var userExtendCache: UserExtendEvent? = null

  val viewBinding: AmoUserProfileBinding by lazy {
    AmoUserProfileBinding.inflate(
      layoutInflater
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Read here, before the app-init callback, so the extra is already stored when the rest of
    // setup runs.
    mAnchor = intent.getStringExtra("anchor")
  }

  /**
   * setContentView must come before initData, because initData writes into the bound views.
   * initView must come before initBind.
   */
  override fun onCreateSafelyAfterAppFinishInit(savedInstanceState: Bundle?) {
    super.onCreateSafelyAfterAppFinishInit(savedInstanceState)
    setLightStatusBar()
    setContentView(viewBinding.root)

    initData()
    initView()
    initAdapter()
    initBind()
    initEvent()
  }

  private fun initData() {
    // A user passed in the "key_user" extra is shown; without it the screen shows the logged-in
    // user.
    var user = intent.getSerializableExtra("key_user") as? User
    if (user == null) {
      user = UserData.instance.user
    }
    showUser(user!!)
    // Your own profile gets the edit title; anyone else's gets that user's remark.
    title =
      if (user.isSelf) AppResources.getString(R.string.user_info_edit_title) else user.remark
    initUIForOther(user.isSelf)
    // Requests the full profile by uid. The tagged UserProfileEvent reply is drawn by showData.
    val request = JsonEventRequest(requestTag, UserProfileEvent::class.java)
    val requestData = request.requestData
    requestData.setRequestUrl(ApiUrls.USER_PROFILE)
    requestData.addQueryData("uid", user.uid)
    request.enqueue()
  }

  private fun initUIForOther(isSelf: Boolean) {
    // For another user's profile the rows cannot be clicked and the arrows and album title are
    // hidden, so the fields are read-only.
    val visibility = if (isSelf) View.VISIBLE else View.GONE
    viewBinding.albumTitle.visibility = visibility
    viewBinding.nameLayout.isEnabled = isSelf
    viewBinding.nameArrow.visibility = visibility

    viewBinding.birthdayLayout.isEnabled = isSelf
    viewBinding.birthdayArrow.visibility = visibility

    viewBinding.heightLayout.isEnabled = isSelf
    viewBinding.heightArrow.visibility = visibility

    viewBinding.weightLayout.isEnabled = isSelf
    viewBinding.weightArrow.visibility = visibility
  }

  /**
   * Hides a row only when the profile is someone else's and the value is empty. Your own rows stay
   * visible so you can fill them. Example: another user with height "" gives GONE.
   */
  private fun getVisibility(user: User, value: String): Int =
    if (!user.isSelf && value.isEmpty()) View.GONE else View.VISIBLE

  private fun initView() {
    heightPicker = WheelPicker(this)
    // 31 options: 4'11'', then 5'0''–5'11'', 6'0''–6'11'' and 7'0''–7'5''. Key and label are the
    // same string, and the key is what onHeightPicked posts.
    with(heightPicker.optionList) {
      setData(
        (arrayOf("4'11''") +
          Array(12) { i -> "5'${i}''" } +
          Array(12) { i -> "6'${i}''" } +
          Array(6) { i -> "7'${i}''" })
          .mapTo(ArrayList()) { PickerItem(it, it) })
    }
    weightPicker = WheelPicker(this)
    with(weightPicker.optionList) {
      // 221 options from "80lb" to "300lb" inclusive. The key is posted as the weight.
      setData((80..300).mapTo(ArrayList()) { PickerItem("${it}lb", "${it}lb") })
    }
    UnScrollableFlexboxLayoutManager(this).setFlexWrap(1)

    mLabelsAdapter = BaseListAdapter()
    // Sets up a spare label adapter with TextLabelViewHolder.
    mLabelsAdapter?.setViewHolder(0, TextLabelViewHolder::class.java, 15)
  }

  /**
   * Returns true, and shows a toast, when the cached extend info marks a system account. Each edit
   * entry point returns early on true.
   */
  private fun isSystemAccount(): Boolean {
    val userExtendCache = this.userExtendCache
    val isSystemAccount = userExtendCache?.isSystemAccount ?: false
    if (isSystemAccount) {
      ToastUtil.getInstance().postToast(getString(R.string.system_account_cannot_edit_profile), true)
      return true
    }
    return false
  }

  /**
   * fromType 2 replaces the avatar and fromType 4 adds an album photo. No other value starts any
   * work.
   */
  private fun processMediaSelectorResult(event: MediaSelectorResultEvent) {
    showProgressDialog()
    when (event.fromType) {
      // avatar
      2 -> {
        // The success consumer runs on an io thread, so the blocking UploadTask.upload call is off
        // the main thread. View updates and dialog dismissal are posted to the main thread.
        val observer = ConsumerSingleObserver<String>({ s ->
          currentAvatar = UploadTask(
            s, UploadCategory.AVATAR, "IMAGE", "", 1
          ).upload()
          // The avatar slot is updated only when a non-empty avatar url comes back.
          if (currentAvatar.isNotEmpty()) {
            ThreadPools.executeMain {
              adapter.list[0].setUrl(currentAvatar)
              adapter.notifyDataChanged()
            }
          }
          ThreadPools.executeMain { dismissProgressDialog() }
        }, { e ->
          e.printStackTrace()
          ThreadPools.executeMain { dismissProgressDialog() }
        })
        // Only the first picked path is compressed. Both subscribe and observe run on io, so the
        // consumer above never runs on the main thread.
        Single.create(ImageCompressSource(event.imagePathList[0], 640, 640))
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(observer)
        // Kept so onDestroy can cancel an upload still in flight.
        mAvatarDisposable = observer
      }
      // album
      4 -> {
        // BatchDatabaseTask delivers the path list on the main thread. The callback below also
        // runs on the main thread, because the io upload hands its result back through
        // executeMain.
        val observer = ConsumerSingleObserver<List<String>>({ t ->
          val callback = object : CallCallback<List<String>> {
            override fun onSuccess(urlList: List<String>) {
              if (urlList.isNotEmpty()) {
                // The new photo takes the slot at albumCount and stays marked reviewing until its
                // RiskControlEvent arrives.
                adapter.list[AmoUserAlbumWithRiskControlViewHolder.albumCount].apply {
                  setUrl(urlList[0])
                  setReviewing(true)
                }
                adapter.notifyDataChanged()
                // The title counts slots with a non-empty URL. Example: avatar plus two photos
                // gives "3".
                viewBinding.albumTitle.text =
                  getString(
                    R.string.user_info_edit_photo_desc, adapter.list.filter { it.url.isNotEmpty() }.size.toString()
                  )
                // Sends the first uploaded URL for a risk check. The reply is matched back to its
                // slot by URL in the RiskControlEvent handler.
                val request = JsonEventRequest(requestTag, RiskControlEvent::class.java)
                val requestData = request.requestData
                requestData.setRequestUrl(ApiUrls.CHECK_PHOTO_RISK_CONTROL)
                requestData.addQueryData("url", urlList[0])
                requestData.addQueryData("userId", UserData.instance.user.uid)
                request.enqueue()
              }
              dismissProgressDialog()
            }

            override fun onError(throwable: Throwable) {
              dismissProgressDialog()
              throwable.printStackTrace()
            }
          }
          val uploadTask = MediaUploadTask(
            t, UploadCategory.ALBUM, "IMAGE", "", 1
          )
          // MediaUploadTask uploads in call(); its result or failure goes to the callback on the main thread, which
          // updates the album's views.
          ThreadPools.executeIo {
            // Wrapping the call means a thrown upload still reaches onError, so the progress
            // dialog is closed on both paths.
            val result = runCatching { uploadTask.call() as List<String> }
            ThreadPools.executeMain { result.fold(callback::onSuccess, callback::onError) }
          }
        }, { e ->
          e.printStackTrace()
          dismissProgressDialog()
        })
        Single.create<List<String>>(BatchDatabaseTask(event.imagePathList))
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer)
        mPhotoDisposable = observer
      }
    }
  }

  private fun showProgressDialog() {
    with(progressDialog) {
      setMessage(AppResources.getString(R.string.common_loading_please_wait))
      show()
    }
  }

  internal fun dismissProgressDialog() {
    // Does nothing if the dialog is not showing or the activity is finishing, so every callback
    // can call it without checking first.
    if (progressDialog.isShowing && !isFinishing) {
      progressDialog.dismiss()
    }
  }

  /**
   * Opens the birthday picker. It preselects the saved birthday, or 1 January of 23 years ago, and
   * limits the range to between 90 and 18 years ago.
   */
  private fun showTimePicker() {
    val calendar = Calendar.getInstance()

    val defaultYear = calendar.get(Calendar.YEAR)
    val defaultMonth = calendar.get(Calendar.MONTH)
    val defaultDay = calendar.get(Calendar.DATE)

    var birthYear = defaultYear - 23
    var birthMonth = 0
    var birthDayOfMonth = 1
    with(mBirthday?.split("-")) {
      // Only a three-part string is parsed. Months are 1-based in the text and 0-based in
      // Calendar, hence the -1. Example: "1990-05-17" gives 1990, 4, 17.
      if (this != null && size == 3) {
        birthYear = this[0].toInt()
        birthMonth = this[1].toInt() - 1
        birthDayOfMonth = this[2].toInt()
      }
    }

    // The latest allowed date falls in the year 18 back with today's month and day of month. The
    // earliest allowed date is 1 January, 90 years back.
    val maxYear = defaultYear - 18
    val maxMonth = defaultMonth
    var maxDay = defaultDay

    // Calendar months are 0-based, so 1 is February. Example: on 29 February of a leap year, if
    // the year 18 back is not a leap year, the last allowed day becomes 28 February.
    if (!isLeapYear(maxYear) && defaultMonth == 1 && defaultDay == 29) {
      maxDay--
    }
    val minYear = defaultYear - 90
    val minMonth = 0
    val minDay = 1
    DatePickerBuilder(this).apply {
      dialog.setTitle(AppResources.getString(R.string.register_birthday_dialog_title))
      selectedYear = birthYear
      selectedMonth = birthMonth
      selectedDay = birthDayOfMonth

      // Falls back to today's date if any part of the preselected date is negative.
      if (birthYear <= -1 || birthMonth <= -1 || birthDayOfMonth <= -1) {
        val now = Calendar.getInstance()
        selectedYear = now.get(Calendar.YEAR)
        selectedMonth = now.get(Calendar.MONTH)
        selectedDay = now.get(Calendar.DAY_OF_MONTH)
      }
      this.maxYear = maxYear
      this.maxMonth = maxMonth
      this.maxDay = maxDay
      if (maxYear > -1 && maxDay > -1) {
        val maxDate = Calendar.getInstance()
        maxDate.set(this.maxYear, this.maxMonth, this.maxDay)
        datePicker.maxDate = maxDate.timeInMillis
      }
      this.minYear = minYear
      this.minMonth = minMonth
      this.minDay = minDay
      if (minYear > -1) {
        val minDate = Calendar.getInstance()
        minDate.set(this.minYear, this.minMonth, this.minDay)
        datePicker.minDate = minDate.timeInMillis
      }

      // Passes the Calendar taken at the start, so the picked date reuses that instance.
      onDateSet = DatePickerBuilder.OnDateSetListener { year, month, dayOfMonth ->
        onBirthdayPicked(
          calendar,
          year,
          month,
          dayOfMonth
        )
      }
      // The wheel starts at the chosen date, and DateChangedListener is attached to this builder.
      datePicker.init(selectedYear, selectedMonth, selectedDay, DateChangedListener(this))
      dialog.show()
    }
  }

  /**
   * Shows the new date at once, then posts it. Locale.ENGLISH keeps the digits in the same form
   * that showTimePicker parses back. Because failures still post an event, the handler has to
   * check isFailed.
   */
  private fun onBirthdayPicked(calendar: Calendar, year: Int, month: Int, dayOfMonth: Int) {
    calendar.set(year, month, dayOfMonth)

    val date = calendar.time
    val birthday: String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
    viewBinding.birthday.text = birthday

    val builder = RequestBuilder(requestTag, UserSetProfileEvent::class.java)
    builder.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
    builder.request.setPostEventWhenFail(true)
    builder.requestData.addPostData("birthday", birthday)
    builder.enqueue()
  }

  private fun showUser(user: User) {
    viewBinding.name.setUser(user)
    viewBinding.gender.text = user.sexDesc
  }

  /**
   * Posts the picker key, for example "5'7''", as the height. The reply redraws the profile
   * through showData.
   */
  private fun onHeightPicked(item: PickerItem) {
    val builder = RequestBuilder(requestTag, UserSetProfileEvent::class.java)
    builder.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
    builder.request.setPostEventWhenFail(true)
    builder.requestData.addPostData(
      "height", item.key
    )
    builder.enqueue()
  }

  /**
   * Posts the picker key, for example "150lb", as the weight.
   */
  private fun onWeightPicked(item: PickerItem) {
    val builder = RequestBuilder(requestTag, UserSetProfileEvent::class.java)
    builder.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
    builder.request.setPostEventWhenFail(true)
    builder.requestData.addPostData(
      "weight", item.key
    )
    builder.enqueue()
  }

  /**
   * Scrolls by the vertical screen distance from the scroll view's top to the view, minus offset.
   * Example: scroll view at y=200, view at y=900 and offset 100 give a scroll of 600. A distance
   * of 0 does not scroll.
   */
  private fun scrollToAnchor(view: View, offset: Int = 0) {
    mAnchorAble = false

    val rootLocation = IntArray(2)
    viewBinding.scrollView.getLocationOnScreen(rootLocation)

    val anchorLocation = IntArray(2)
    view.getLocationOnScreen(anchorLocation)

    val distance = anchorLocation[1] - rootLocation[1]
    val scrollBy = distance - offset
    if (distance == 0) {
      return
    }

    viewBinding.scrollView.smoothScrollBy(0, scrollBy)
  }

  override fun onStop() {
    super.onStop()
  }

  /**
   * Extend info is fetched again on every resume. It uses a fresh tag, and its handler does no tag
   * check, so any UserExtendEvent updates this screen.
   */
  override fun onResume() {
    super.onResume()
    val request = JsonEventRequest(Any(), UserExtendEvent::class.java)
    val requestData = request.requestData
    request.setPostEventWhenFail(true)
    requestData.setRequestUrl(ApiUrls.USER_EXTEND)
    request.enqueue()
  }

  /**
   * Draws a profile reply. "County" is removed from the place name. The album is rebuilt, and the
   * labels are routed by their title label type.
   */
  fun showData(profile: UserProfileData) {
    val user = profile.user
    showUser(user)
    mProfile = profile
    mBirthday = profile.birthday
    viewBinding.birthday.text = profile.birthday
    viewBinding.location.text = profile.livePlace.replace("County", "")
    viewBinding.height.text = profile.height
    viewBinding.weight.text = profile.weight
    viewBinding.etAboutMe.setText(profile.soliloquy)

    updatePhotos(
      profile.photos,
      profile.photoRiskControls
    )

    updateUI(profile)

    // 标签
    with(profile.titleLabels) {
      forEach {
        when (it.type) {
          "love_needs" -> {
            // The profile's own label lists are kept as the working lists, so later changes act on
            // those objects.
            mLookingLabel = it.personalityLabels as ArrayList<LabelsEvent.TextLabel>
            if (it.personalityLabels.isNotEmpty()) {
              viewBinding.tvLookingFor.text = it.personalityLabels[0].labelName
            }
          }
          "current_situation" -> {
            mPersonalLabel = it.personalityLabels as ArrayList<LabelsEvent.TextLabel>
            personalAdapter.setList(it.personalityLabels)
            personalAdapter.notifyDataChanged()
          }
          "personality_label" -> {
            mInterestsLabel = it.personalityLabels as ArrayList<LabelsEvent.TextLabel>
            interestAdapter.setList(it.personalityLabels)
            interestAdapter.notifyDataChanged()
          }
        }
      }
    }
  }

  /**
   * The location row is tested on province and city joined, so for someone else it hides only when
   * both are empty.
   */
  private fun updateUI(profile: UserProfileData) {
    val user = profile.user
    val condition = getVisibility(user, "${profile.province}${profile.city}")
    viewBinding.locationLayout.visibility = condition
    viewBinding.heightLayout.visibility = getVisibility(user, profile.height)
    viewBinding.weightLayout.visibility = getVisibility(user, profile.weight)
  }

  /**
   * Binds the album adapter and the two chip adapters to their recycler views.
   */
  fun initAdapter() {
    adapter.setViewHolder(0, AmoUserAlbumWithRiskControlViewHolder::class.java, 10)
    personalAdapter.setViewHolder(0, LabelChipViewHolder::class.java, 10)
    interestAdapter.setViewHolder(0, LabelChipViewHolder::class.java, 10)
    with(viewBinding) {
      // 图片列表
      albumRecyclerview.adapter = adapter
      albumRecyclerview.addItemDecoration(
        GridSpacingDecoration(
          3, 4, 8, false
        )
      )
      rvPersonalStyle.layoutManager = UnScrollableFlexboxLayoutManager(this@AmoUserProfileActivity).apply {
        setFlexDirection(0)
        setFlexWrap(1)
      }
      rvPersonalStyle.addItemDecoration(
        GridSpacingDecoration(
          2, 8, 0, false
        )
      )
      rvPersonalStyle.adapter = personalAdapter
      // 兴趣爱好
      rvInterests.layoutManager = UnScrollableFlexboxLayoutManager(this@AmoUserProfileActivity).apply {
        setFlexDirection(0)
        setFlexWrap(1)
      }
      rvInterests.addItemDecoration(
        GridSpacingDecoration(
          2, 8, 0, false
        )
      )
      rvInterests.adapter = interestAdapter
    }
  }

  /**
   * Builds nine empty slots and copies each profile photo URL into the slot with the same index. A
   * risk-control entry with a matching URL replaces that slot whole. Example: photos [a, b] with a
   * risk entry for b puts that entry in slot 1.
   */
  private fun updatePhotos(
    profilePhotos: List<PhotoItem>, profilePhotoRiskControls: List<RiskControlEvent.RiskControlData>
  ) {
    val photos = ArrayList<RiskControlEvent.RiskControlData>()
    for (i in 1 until 10) {
      photos.add(RiskControlEvent.RiskControlData(JsonData.create("")))
    }
    profilePhotos.forEachIndexed { index, item ->
      photos[index].setUrl(item.url)
      profilePhotoRiskControls.forEach { riskControlData ->
        if (item.url == riskControlData.url) {
          photos[index] = riskControlData
        }
      }
    }
    if (photos.size > 0) {
      // Slot 0 takes the pending flag from the cached extend info, or false before that info
      // exists.
      photos[0].setPending(userExtendCache?.isPending ?: false)
    }
    adapter.setList(photos)
    adapter.notifyDataChanged()
    // Redraws the warning block and the photo count for the rebuilt slots.
    updateRiskControlView()
  }

  /**
   * Registers one handler object for this activity. Every reply and UI signal enters through its
   * methods.
   */
  private fun initEvent() {
    AppEventBus.bindContainerAndHandler(this, object : SimpleEventHandler() {
      @Subscribe
      fun onEvent(event: UpdateUserExtendEvent) {
        val request = JsonEventRequest(Any(), UserExtendEvent::class.java)
        val requestData = request.requestData
        request.setPostEventWhenFail(true)
        requestData.setRequestUrl(ApiUrls.USER_EXTEND)
        request.enqueue()
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: UserProfileEvent) {
        // Drops profile replies to requests this screen did not send.
        if (event.isNotFromThisRequestTag(requestTag)) {
          return
        }

        showData(event.profile)
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: UserSetProfileEvent) {
        // Failed replies are ignored before the tag check, so a failed save leaves the screen as
        // it is.
        if (event.isFailed) return
        if (event.isNotFromThisRequestTag(requestTag)) return
        dismissProgressDialog()

        showData(event.profile)
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: BindWechatEvent) {
        if (event.isFailed) return
        // Binding WeChat changes the account, so the profile is requested again.
        initData()
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: UserSetPhotoEvent) {
        if (event.isNotFromThisRequestTag(requestTag)) return

        updateRiskControlView()
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: MediaSelectorResultEvent) {
        // Only non-empty image results are processed.
        if (event.isMediaEmpty) {
          return
        }
        if (event.type == "image") {
          processMediaSelectorResult(event)
        }
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: UserDeletePhotoEvent) {
        // Empties the slot at albumCount, then sends the remaining photo list to the server.
        adapter.list[AmoUserAlbumWithRiskControlViewHolder.albumCount] =
          RiskControlEvent.RiskControlData(JsonData.create(""))
        adapter.notifyDataChanged()
        uploadPhotos()
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: UserProfessionSettleEvent) {
        // Posts the chosen sub-profession; the reply redraws the profile.
        updateProfession(event.subProfessionName)
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: SetLivingInEvent) {
        // drop the US flag emoji from the first part of the address
        val livePlace = event.address.split(",")[0].replace("\uD83C\uDDFA\uD83C\uDDF8", "")
        val request = JsonEventRequest(requestTag, UserSetProfileEvent::class.java)
        val requestData = request.requestData
        requestData.setRequestUrl(ApiUrls.SET_PROFILE)
        request.setPostEventWhenFail(true)
        requestData.addPostData(
          "livePlace", livePlace
        )
        request.enqueue()
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: SaveLabelsEvent) {
        with(viewBinding) {
          if (event.type == "lookingFor") {
            mLookingLabel = event.labels
            if (mLookingLabel.isNotEmpty()) {
              tvLookingFor.text = mLookingLabel[0].labelName
            } else {
              tvLookingFor.text = ""
            }
          } else if (event.type == "personalStyle") {
            mPersonalLabel = event.labels
            personalAdapter.setList(mPersonalLabel)
            personalAdapter.notifyDataChanged()
          } else if (event.type == "interests") {
            mInterestsLabel = event.labels
            interestAdapter.setList(mInterestsLabel)
            interestAdapter.notifyDataChanged()
          }
        }
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: RiskControlEvent) {
        val riskControlData = event.riskControlData
        // Shows the server toast when either check fails and the toast is non-empty.
        val shouldShowToast = !riskControlData.primary || !riskControlData.secondary
        if (shouldShowToast && riskControlData.toast.isNotEmpty()) {
          ToastUtil.getInstance().postToast(riskControlData.toast, true)
        }
        // Every slot with the returned URL takes the new data and stops showing as reviewing. If
        // the primary check failed, slot 0 goes back to the account avatar and any other slot is
        // emptied.
        for ((innerIndex, data) in adapter.list.withIndex()) {
          if (data.url == event.riskControlData.url) {
            event.riskControlData.setReviewing(false)
            adapter.list[innerIndex] = event.riskControlData
            if (!event.riskControlData.primary) {
              if (innerIndex == 0) {
                adapter.list[innerIndex].setUrl(UserData.instance.user.avatar)
              } else {
                adapter.list[innerIndex] = RiskControlEvent.RiskControlData(JsonData.create(""))
              }
            }
          }
        }
        adapter.notifyDataChanged()
        updateRiskControlView()
      }

      @Subscribe(threadMode = ThreadMode.MAIN)
      fun onEvent(event: UserExtendEvent) {
        // Stores the custom switch, caches the extend info and passes the system-account flag to
        // the album view holder.
        PreferenceKeys.customSwitch = event.userExtendEntity.customSwitch == 1
        userExtendCache = event
        AmoUserAlbumWithRiskControlViewHolder.albumLoaded = event.isSystemAccount
        if (event.isSystemAccount) {
          // For a system account the listener returns true, which consumes every touch on the
          // about-me box, and shows the toast.
          viewBinding.etAboutMe.setOnTouchListener { _, _ -> isSystemAccount() }
        } else {
          viewBinding.etAboutMe.setOnTouchListener(null)
        }

        // Wrapped because the album list can still be empty before the first profile reply fills
        // it.
        runSafely {
          adapter.list[0].setPending(event.isPending)
        }

        adapter.notifyDataChanged()
      }
    })
  }

  /**
   * Posts the profession with the same tag, so the reply goes through the UserSetProfileEvent
   * handler.
   */
  private fun updateProfession(subProfessionName: String) {
    val builder = RequestBuilder(requestTag, UserSetProfileEvent::class.java)
    builder.requestData.setRequestUrl(ApiUrls.SET_PROFILE)
    builder.request.setPostEventWhenFail(true)
    builder.requestData.addPostData(
      "profession", subProfessionName
    )
    builder.enqueue()
  }

  fun initBind() {
    viewBinding.toolbar.toolbarBack.setOnClick {
      finish()
    }
    // Joins the three label groups into one comma-separated id list, for example "3,7,12", and
    // posts it with the about-me text. The photos are then sent and the screen closes without
    // waiting for the reply.
    viewBinding.toolbar.toolbarSave.setOnClick {
      mLookingLabel.addAll(mPersonalLabel)
      mLookingLabel.addAll(mInterestsLabel)
      // 标签
      val labelIds = ArrayList<String>()
      for (index in mLookingLabel.indices) {
        labelIds.add(mLookingLabel[index].id)
      }

      val request = JsonEventRequest(requestTag, UserSetProfileEvent::class.java)
      val requestData = request.requestData
      requestData.setRequestUrl(ApiUrls.SET_PROFILE)
      request.setPostEventWhenFail(true)
      requestData.addPostData(
        "soliloquy", viewBinding.etAboutMe.text.toString()
      )
      requestData.addPostData(
        "chooseLabelIds", TextUtils.join(",", labelIds)
      )
      request.enqueue()
      uploadPhotos()
      finish()
    }
    // Keeps the "n/250" counter in step with each text change.
    viewBinding.etAboutMe.addTextChangedListener(object : SimpleTextWatcher() {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null) {
          renderLengthDesc(s.length)
        }
      }
    })
    viewBinding.nameLayout.setOnClick {
      startActivity(Intent(this, UserNameEditActivity::class.java))
    }
    viewBinding.birthdayLayout.setOnClick {
      if (isSystemAccount()) return@setOnClick
      showTimePicker()
    }
    viewBinding.heightLayout.setOnClick {
      if (isSystemAccount()) return@setOnClick
      heightPicker.setSelected(mProfile?.height)
      heightPicker.show()
    }
    viewBinding.weightLayout.setOnClick {
      if (isSystemAccount()) return@setOnClick
      weightPicker.setSelected(mProfile?.weight)
      weightPicker.show()
    }
    viewBinding.locationLayout.setOnClick {
      if (isSystemAccount()) return@setOnClick
      val fragmentManager = supportFragmentManager
      val tag = SelectLivingInListDialog.TAG
      // Reuses a dialog already added under the same tag instead of building a new one.
      val existing = fragmentManager.findFragmentByTag(tag) as? BaseBottomSheetDialog
      (existing ?: SelectLivingInListDialog()).show(fragmentManager, tag)
    }
    // Picker selections post straight to the server.
    heightPicker.onPickedListener = WheelPicker.OnPickedListener { item -> onHeightPicked(item) }
    weightPicker.onPickedListener = WheelPicker.OnPickedListener { item -> onWeightPicked(item) }
    viewBinding.clLookingFor.setOnClick {
      if (isSystemAccount()) return@setOnClick
      val intent = Intent(this, UpdateLookingForActivity::class.java)
      intent.putExtra("labelName", viewBinding.tvLookingFor.text.toString())
      startActivity(intent)
    }
    viewBinding.clPersonal.setOnClick {
      if (isSystemAccount()) return@setOnClick
      Router.getInstance().openUpdateLabels(
        this, "personalStyle", mPersonalLabel
      )
    }
    viewBinding.clInterests.setOnClick {
      if (isSystemAccount()) return@setOnClick
      Router.getInstance().openUpdateLabels(
        this, "interests", mInterestsLabel
      )
    }
  }

  /**
   * Uses GregorianCalendar's leap-year rule, so century years count only when divisible by 400.
   */
  private fun isLeapYear(year: Int): Boolean {
    return (Calendar.getInstance() as GregorianCalendar).isLeapYear(year)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels any compress and upload pipelines still running so they stop calling back into a
    // destroyed screen.
    mAvatarDisposable?.dispose()
    mGoddessAvatarDisposable?.dispose()
    mPhotoDisposable?.dispose()
  }

  private var mAvatarDisposable: Disposable? = null
  private var mPhotoDisposable: Disposable? = null
  private var mGoddessAvatarDisposable: Disposable? = null

  /**
   * Counts slots that fail either check, shows the count in the tip block, and fills up to three
   * message views in order. Any other number of failing slots leaves the message views as they
   * are. Last, it redraws the photo count.
   */
  private fun updateRiskControlView() {
    val riskControlUnqualifiedCount = adapter.list.filter { data ->
      !data.primary || !data.secondary
    }.count()
    with(viewBinding) {
      if (riskControlUnqualifiedCount != 0) {
        linTips.visible()
        tvFirst.visible()
        tvFirst.text = "$riskControlUnqualifiedCount " + getString(R.string.photo_are_not_qualified)
      } else {
        linTips.gone()
        tvFirst.gone()
      }
    }
    adapter.list.filter { data ->
      !(data.primary && data.secondary)
    }.map {
      it.message
    }.toList().apply {
      when (size) {
        1 -> {
          viewBinding.tvSexualTip.visible()
          viewBinding.tvSexualTip.text = this[0]
          viewBinding.tvNoFaceTip.gone()
          viewBinding.tvDuplicatePhotosTip.gone()
        }
        2 -> {
          viewBinding.tvSexualTip.visible()
          viewBinding.tvSexualTip.text = this[0]
          viewBinding.tvNoFaceTip.visible()
          viewBinding.tvNoFaceTip.text = this[1]
          viewBinding.tvDuplicatePhotosTip.gone()
        }
        3 -> {
          viewBinding.tvSexualTip.visible()
          viewBinding.tvSexualTip.text = this[0]
          viewBinding.tvNoFaceTip.visible()
          viewBinding.tvNoFaceTip.text = this[1]
          viewBinding.tvDuplicatePhotosTip.visible()
          viewBinding.tvDuplicatePhotosTip.text = this[2]
        }
      }
    }
    viewBinding.albumTitle.text =
      getString(
        R.string.user_info_edit_photo_desc, adapter.list.filter { it.url.isNotEmpty() }.size.toString()
      )
  }

  private fun uploadPhotos() {
    // Sends slot URLs, leaving out slot 0, blank entries and the account avatar. If exactly one is
    // left, the custom switch is turned off and a sticky AccessMorePhotosEvent is posted before
    // the list is saved.
    val imagePathList = ObservableLists.map(adapter.list) { it.url }
      .filterIndexed { index, item ->
      !item.isBlank() && UserData.instance.user.avatar != item && index != 0
    }
    if (imagePathList.size == 1) {
        MMKV.defaultMMKV().putBoolean(PreferenceKeys.MmkvKeys.customSwitchKey, false)
        AccessMorePhotosEvent().postSticky()
    }
    UserInfoData.setPhotos(requestTag, imagePathList)
  }

  private fun renderLengthDesc(length: Int) {
    // Shows the current length against 250, for example "42/250".
    viewBinding.tvLength.text = "$length/250"
  }
}
