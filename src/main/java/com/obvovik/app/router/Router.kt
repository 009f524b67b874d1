/*
 * Starts the app's screens. Each method builds an explicit Intent for one activity, puts the
 * caller's values into named extras and starts it, sometimes logging an analytics event first.
 * Router is a lazily created singleton with no fields, so calls may come in any order and share
 * only outside state such as UserData, MMKV and the host from BackendFactory's getFragment().
 * Methods without a Context parameter start from that host and do nothing when it is null. Call
 * launches are handed to AudioStateManager as tasks, and handleLaunch chooses between the main
 * screen and login.
 */
package com.obvovik.app.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import analytics.AnalyticsTracker
import appengine.AppResources
import appengine.BackendFactory
import callflags.CallFlagsTask
import camera.Logger2
import com.tencent.mmkv.MMKV
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.event.user.label.LabelsEvent
import com.obvovik.app.feature.chat.activity.BDRPayActivity
import com.obvovik.app.feature.chat.activity.ChatActivity
import com.obvovik.app.feature.chat.activity.ReachIntimacyActivity
import com.obvovik.app.feature.developer.DevelopConsoleActivity
import com.obvovik.app.feature.login.activity.LoginActivity
import com.obvovik.app.feature.login.activity.LoginCellphoneActivity
import com.obvovik.app.feature.login.activity.LoginUnRegisterActivity
import com.obvovik.app.feature.main.activity.MainActivity
import com.obvovik.app.feature.moment.activity.UserLockPayActivity
import com.obvovik.app.feature.myprivilege.activity.PayWebViewActivity
import com.obvovik.app.feature.alvorix.AiPhotoAlbumActivity
import com.obvovik.app.feature.pay.activity.DiscountProductsActivity
import com.obvovik.app.feature.pay.activity.YourOrderActivity
import com.obvovik.app.feature.photo.PhotoActivity
import com.obvovik.app.feature.profile.activity.AmoUserProfileActivity
import com.obvovik.app.feature.profile.activity.UpdatePersonalLabelActivity
import com.obvovik.app.feature.register.activity.RegisterInfoActivity
import com.obvovik.app.feature.report.activity.ReportActivity
import com.obvovik.app.feature.setting.activity.SettingActivity
import com.obvovik.app.feature.user.AmoUserActivity
import com.obvovik.app.feature.verify.activity.AuthenticationActivity
import com.obvovik.app.feature.verify.activity.VerifyHumanActivity
import com.obvovik.app.feature.lantaren.activity.CreatePartyActivity
import com.obvovik.app.feature.lantaren.activity.PartyLobbyActivity
import com.obvovik.app.feature.lantaren.activity.RoomActivity
import chatmessage.ChatMessageShareData
import com.obvovik.app.feature.web.activity.Web2Activity
import com.obvovik.app.feature.web.activity.WebActivity
import com.obvovik.app.user.signin.SignInHistoryActivity
import com.obvovik.base.model.User
import com.obvovik.lib_av.AudioStateManager
import com.obvovik.lib_av.datamodel.CallParams
import app.dispatch2.DevModeChecker
import userdata.UserData
import app.voicecall.launch.LaunchVoiceCallTask
import java.util.ArrayList

class Router private constructor() {

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance() still get one Router.
         */
        private val instance: Lazy<Router> = lazy { Router() }

        fun getInstance() = instance.value
    }

    fun startCall(context: Context, callParams: CallParams, from: String?, isCaller: Boolean) {
        // Wraps the launch in a LaunchVoiceCallTask whose last argument is fixed to false.
        // AudioStateManager receives the call params and the task together.
        AudioStateManager.fromSomewhere2Single(callParams, LaunchVoiceCallTask(context, callParams, from, isCaller, false))
    }

    fun startCallWithFlags(context: Context, callParams: CallParams, from: String?, isCaller: Boolean, bignessVipVideoCall: Boolean) {
        // Makes the same hand-off as startCall, but with a CallFlagsTask. That task receives
        // bignessVipVideoCall in the position where startCall passes a fixed false.
        AudioStateManager.fromSomewhere2Single(callParams, CallFlagsTask(context, callParams, from, isCaller, bignessVipVideoCall))
    }

    fun openLantaRenTab(context: Context) {
        // The stored value is read but not used.
        MMKV.defaultMMKV().getBoolean("key_main_lantaren", false)
        // Opens the main screen at index 2 with sub_index 0; handleLaunch opens the same index 2.
        val intent = createMainIntent(context, 2)
        intent.putExtra("sub_index", 0)
        context.startActivity(intent)
    }

    /** A party room shared into a chat: joins the shared room from the current screen. */
    fun openLantaRen(item: ChatMessageShareData) {
        // With no host, the shared room is not joined. The string "chat" is passed to joinRoom
        // together with the room id.
        val activity = BackendFactory.getInstance().getFragment() ?: return
        RoomActivity.joinRoom(activity, item.roomId, "chat")
    }

    fun openRegisterInfo(context: Context, loginType: String) {
        (context as Activity).run {
            val intent = Intent(this, RegisterInfoActivity::class.java)
            intent.putExtra("key_name", "")
            intent.putExtra("key_avatar", "")
            intent.putExtra("key_login_type", loginType)
            startActivity(intent)
        }
    }

    fun openUpdateLabels(context: Context, type: String?, labels: ArrayList<LabelsEvent.TextLabel>) {
        val intent = Intent(context, UpdatePersonalLabelActivity::class.java)
        // The ArrayList goes through putExtra's Serializable overload, so its TextLabel items are
        // written as part of a serialized list.
        intent.putExtra("labels", labels)
        intent.putExtra("type", type)
        context.startActivity(intent)
    }

    fun openUserLockPay(context: Context, user: User?, forbidUrl: String) {
        val intent = Intent(context, UserLockPayActivity::class.java)
        // user may be null; the extra is then null, and the receiving screen has to cope with a
        // missing user.
        intent.putExtra("user", user)
        intent.putExtra("forbidUrl", forbidUrl)
        context.startActivity(intent)
    }

    fun openAmoUser(activity: Activity, user: User, from: String?) {
        val intent = Intent(activity, AmoUserActivity::class.java)
        intent.putExtra("key_user", user)
        intent.putExtra("from", from)
        activity.startActivity(intent)
    }

    /** The gift wall: the user's own page, with the gifts received. */
    fun goGiftWallActivity(activity: Activity) {
        openAmoUser(activity, UserData.instance.user, "gift_wall")
    }

    fun openWeb2(context: Context, webUrl: String) {
        val intent = Intent(context, Web2Activity::class.java)
        intent.putExtra("url", webUrl)
        context.startActivity(intent)
    }

    fun openYourOrder(context: Context?, productItem: ProductBean, payWayList: PayWayListEvent.PayWayList, from: String, toUid: String) {
        val intent = Intent(context, YourOrderActivity::class.java)
        intent.putExtra("productItem", productItem)
        intent.putExtra("payWayList", payWayList)
        intent.putExtra("from", from)
        intent.putExtra("toUid", toUid)
        context?.startActivity(intent)
    }

    fun handleLaunch(activity: Activity, data: Uri?) {
        // key_has_profile is read from an MMKV store named by the current uid. The flag is
        // therefore kept per account and reads false when it was never written.
        val hasProfile = UserData.instance.let {
            MMKV.mmkvWithID(it.uid).getBoolean("key_has_profile", false)
        }
        // Both conditions are needed. A logged-in user whose store lacks the flag is sent to login
        // just like a logged-out one.
        if (UserData.instance.isLoggedIn && hasProfile) {
            val intent = createMainIntent(activity, 2)
            // The launch Uri is passed on to MainActivity unchanged, including when it is null.
            intent.data = data
            intent.putExtra("isNewRegister", false)
            // NEW_TASK with CLEAR_TASK removes every activity in the task. MainActivity becomes
            // the root, so Back does not return to the launching screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            val params = Bundle()
            params.putString("loginType", "launch_login")
            params.putString("action", "launchLogin")
            // The login-success event with loginType "launch_login" is logged only on this branch;
            // the login branch records nothing here.
            AnalyticsTracker.getInstance().logEvent("login_success_client", params)
            activity.finish()
        } else {
            // openLogin starts from the getFragment() host rather than from activity, and starts
            // nothing when that host is null. activity is finished in both cases.
            openLogin()
            activity.finish()
        }
    }

    fun createMainIntent(context: Context?, index: Int): Intent {
        val intent = Intent(context, MainActivity::class.java)
        // index selects the main screen's page: openMain passes 0, while openLantaRenTab and
        // handleLaunch pass 2.
        intent.putExtra("index", index)
        return intent
    }

    fun openDevelopConsole(context: Context?) {
        // The console opens only when DevModeChecker reports it enabled; otherwise the call does
        // nothing.
        if (DevModeChecker.isEnabled()) {
            val intent = Intent(context, DevelopConsoleActivity::class.java)
            context?.startActivity(intent)
        }
    }

    fun openWeb(context: Context, url: String?) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    fun openAiPhotoAlbum(context: Context) {
        val intent = Intent(context, AiPhotoAlbumActivity::class.java)
        context.startActivity(intent)
    }

    fun openAmoUserProfile(activity: Activity, user: User?, from: String) {
        val params = Bundle()
        params.putString("from", from)
        // The edit_info_page_enter event carries from, but from is not put into the intent.
        AnalyticsTracker.getInstance().logEvent("edit_info_page_enter", params)
        val intent = Intent(activity, AmoUserProfileActivity::class.java)
        intent.putExtra("key_user", user)
        activity.startActivity(intent)
    }

    fun openAuthentication(context: Context, targetUid: String?) {
        val intent = Intent(context, AuthenticationActivity::class.java)
        intent.putExtra("target_uid", targetUid)
        context.startActivity(intent)
    }

    /**
     * The "default" value applies only when the argument is omitted; an explicit null is passed on
     * as null.
     */
    fun openBdrPay(context: Context, toUid: String, level: Int, from: String? = "default") {
        val intent = Intent(context, BDRPayActivity::class.java)
        intent.putExtra("toUid", toUid)
        intent.putExtra("level", level)
        intent.putExtra("from", from)
        context.startActivity(intent)
    }

    fun openChat(uid: String?, chatId: String?, from: String?) {
        // The host from getFragment() serves as the Context; with no host, the chat is not opened.
        val context = BackendFactory.getInstance().getFragment() ?: return
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("chat_id", chatId)
        intent.putExtra("message_id", "")
        intent.putExtra("from", from)
        // If a ChatActivity is already in the task, CLEAR_TOP closes the activities above it. The
        // intent then goes to that position, reusing or recreating the activity depending on its
        // launch mode.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    fun openDiscountProducts(context: Context?, from: String?) {
        val intent = Intent(context, DiscountProductsActivity::class.java)
        intent.putExtra("from", from)
        context?.startActivity(intent)
    }

    fun openLogin() {
        // The three login openers differ only in extras and flags. One is plain, one sets
        // key_login_for_add_account to true, and one starts a cleared new task.
        val fragment = BackendFactory.getInstance().getFragment() ?: return
        fragment.startActivity(Intent(fragment, LoginActivity::class.java))
    }

    fun openLoginForAddAccount() {
        val fragment = BackendFactory.getInstance().getFragment() ?: return
        val intent = Intent(fragment, LoginActivity::class.java)
        intent.putExtra("key_login_for_add_account", true)
        fragment.startActivity(intent)
    }

    fun openLoginNewTask() {
        val fragment = BackendFactory.getInstance().getFragment() ?: return
        val intent = Intent(fragment, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        fragment.startActivity(intent)
    }

    fun openLoginCellphone(context: Context, unionUserLogin: Boolean) {
        val intent = Intent(context, LoginCellphoneActivity::class.java)
        // Uses the same extra key as openLoginForAddAccount, here set from unionUserLogin.
        intent.putExtra("key_login_for_add_account", unionUserLogin)
        context.startActivity(intent)
    }

    fun openLoginUnRegister(context: Context, disableMessage: String) {
        val intent = Intent(context, LoginUnRegisterActivity::class.java)
        intent.putExtra("DISABLE_MESSAGE", disableMessage)
        context.startActivity(intent)
    }

    fun openMain(context: Context?, isNewRegister: Boolean) {
        // The stored value is read but not used.
        MMKV.defaultMMKV().getBoolean("key_main_lantaren", false)
        val intent = createMainIntent(context, 0)
        intent.putExtra("isNewRegister", isNewRegister)
        // Like handleLaunch, clears the task so MainActivity starts as its root, here at index 0.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context?.startActivity(intent)
    }

    fun openNotificationSettings() {
        val fragment = BackendFactory.getInstance().getFragment() ?: return
        // The fallback reuses this one intent. The catch branch therefore keeps the extras set
        // above and changes only the action.
        val intent = Intent()
        // The package name and uid come from the application context, while the host from
        // getFragment() starts the activity.
        val context: Context = AppResources.getAppContext()
        try {
            // From API 26 the settings screen reads the package from
            // android.provider.extra.APP_PACKAGE. Older releases read the app_package and app_uid
            // extras instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            } else {
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            }
            fragment.startActivity(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
            intent.action = "android.settings.SETTINGS"
            fragment.startActivity(intent)
        }
    }

    fun openSetting(context: Context) {
        context.startActivity(Intent(context, SettingActivity::class.java))
    }

    fun openCreateParty(context: Context) {
        val intent = Intent(context, CreatePartyActivity::class.java)
        intent.putExtra("key_room_id", "")
        context.startActivity(intent)
    }

    fun openPartyLobby(context: Context, pageIndex: Int?) {
        val intent = Intent(context, PartyLobbyActivity::class.java)
        intent.putExtra("key_page_index", pageIndex)
        context.startActivity(intent)
    }

    fun openPayWebView(context: Activity, url: String, from: String?) {
        val intent = Intent(context, PayWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("from", from)
        // The page is started for a result with request code 8, so the calling Activity receives
        // the outcome in onActivityResult under that code.
        context.startActivityForResult(intent, 8)
    }

    fun openPhotoViewer(context: Context, selectedImageUrl: String, imageUrlList: ArrayList<String>) {
        val intent = Intent(context, PhotoActivity::class.java)
        intent.putExtra("key_photo_selected_image_url", selectedImageUrl)
        intent.putExtra("key_photo_image_url_list", imageUrlList)
        // NEW_TASK lets the viewer start even when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun openReachIntimacy(context: Context, toUid: String) {
        val intent = Intent(context, ReachIntimacyActivity::class.java)
        intent.putExtra("toUid", toUid)
        context.startActivity(intent)
    }

    fun openReport(context: Context, type: String?, objId: String?, reason: String?, from: String, id: String?) {
        val intent = Intent(context, ReportActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("from", from)
        intent.putExtra("key_report_object_id", objId)
        intent.putExtra("key_report_reason", reason)
        intent.putExtra("id", id)
        // is_mute, chatroom_id and ban_time_type are fixed values in every call. Only the other
        // five extras come from the arguments.
        intent.putExtra("is_mute", false)
        intent.putExtra("chatroom_id", "")
        intent.putExtra("ban_time_type", "")
        context.startActivity(intent)
    }

    fun openSignInHistory(context: Context, from: String?) {
        val intent = Intent(context, SignInHistoryActivity::class.java)
        intent.putExtra("from", from)
        context.startActivity(intent)
    }

    /**
     * Logs the request and opens the verify human page, which logs [path] as where it came from.
     */
    fun logVerifyRequest(context: Context, path: String?) {
        // The request is logged at debug level under the "warning" tag before the page starts.
        Logger2.debug("warning", "someone wants to go to verify human page from $path !!")
        context.startActivity(Intent(context, VerifyHumanActivity::class.java).putExtra("from", path))
    }
}
