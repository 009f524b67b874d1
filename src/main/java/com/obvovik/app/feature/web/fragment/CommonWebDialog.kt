/*
 * Shows a full-screen, dimmed dialog that holds a web page in a WebView built at runtime, with the
 * page address taken from the "url" argument. Once the view is ready,
 * onViewCreatedSafelyAfterAppFinishInit builds the WebView from the fragment that BackendFactory
 * returns. It adds the WebView to the binding's container, attaches a JavaScript bridge, stores
 * the address in webUrl and calls loadWebUrl. loadWebUrl rewrites the cookie store for webUrl and
 * then loads the page with the common headers. Lifecycle overrides pause, resume and destroy that
 * WebView, and a tap on the dialog's parent view dismisses it.
 */
package com.obvovik.app.feature.web.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import appengine.AppResources
import appengine.BackendFactory
import appengine.ToastUtil
import app.chat.MessageUtils
import com.obvovik.amo.R
import com.obvovik.app.feature.developer.DevelopHelper
import com.obvovik.app.feature.web.AmoFragmentJSImpl
import com.obvovik.base.event.AppEventBus
import com.obvovik.cachewebviewlib.jsbridge.XYWebView
import com.obvovik.config.AppConfig
import app.binding.CommonWebDialogBinding
import app.dispatch2.DevModeChecker
import handler.EventBusHandler
import common.CommonHeaderProvider
import language.LanguageUtils
import camera.Logger2
import app.ui.BaseDialogFragment
import userdata.UserData
import ui.ViewUtils
import webview.WebViewCreator
import java.net.URLEncoder
import java.util.Locale

class CommonWebDialog : BaseDialogFragment() {

    /**
     * Null until onViewCreatedSafelyAfterAppFinishInit gets a fragment to build it from; every use
     * goes through ?., so with no fragment the dialog stays empty instead of failing.
     */
    private var webView: XYWebView? = null
    /**
     * loadWebUrl sets its cookies against this field, not against its url parameter, so the field
     * must be assigned before that call.
     */
    private var webUrl: String? = null
    var requestLock: Any = Any()

    /**
     * Inflated on first access, so onCreateView and the container lookup later share one view
     * tree.
     */
    private val viewBindingDelegate by lazy {
        CommonWebDialogBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebUrl(url: String) {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.removeAllCookie()
            UserData.instance.loginInfo?.let {
                if (it.userDetail == null) {
                    // With no user detail no cookies are set, although the store has already been
                    // cleared above.
                    return@let
                }
                run {
                    cookieManager.setCookie(webUrl, "${AppConfig.envCpToken()}=${it.token};")
                    cookieManager.setCookie(webUrl, "App-Key=${AppConfig.appKey()};")
                    cookieManager.setCookie(webUrl, "App-Host=${AppConfig.host()};")
                    var currentLocale = Locale.getDefault()
                    var country = LanguageUtils.getCountryCode()
                    // Dev builds may override the reported country
                    if (DevModeChecker.isDevMode() && DevelopHelper.getPrefs().getBoolean("KEY_SWITCH_LOCATION", false)) {
                        // Example: a stored "de" becomes "DE", which gives Locale(default
                        // language, "DE") and country "DE"; with no stored value, toString() turns
                        // the null into the text "null".
                        val locationCountry = DevelopHelper.getString("KEY_LOCATION_COUNTY")?.uppercase(Locale.getDefault())
                        currentLocale = Locale(Locale.getDefault().language, locationCountry.toString())
                        country = locationCountry.toString()
                    }
                    cookieManager.setCookie(webUrl,"App-Version=1.69.0")
                    cookieManager.setCookie(webUrl,"User-language=${currentLocale.language}")
                    cookieManager.setCookie(webUrl,"User-country=${country}")
                    cookieManager.setCookie(webUrl,"Yanhong-Channel=polaris")
                    // The optional header from preferences is URL-encoded so its value fits in a
                    // cookie.
                    cookieManager.setCookie(webUrl,"ali-env-mark=${URLEncoder.encode(
                        MessageUtils.getBasicPrefs().getString("key_dev_mode_optional_header", ""))}")
                }
            }

            // Runs whether or not a user is logged in, so third-party cookies are allowed and
            // pending writes are flushed before loadUrl starts the request.
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            cookieManager.flush()
        }catch ( e: Exception){
            e.printStackTrace()
        }

        webView?.let {
            val headers = HashMap<String, String>()
            // Null header values are dropped and the rest are converted with toString().
            for ((key, value) in CommonHeaderProvider.getInstance().getHeaders()) {
                if (value != null) {
                    headers[key] = value.toString()
                }
            }
            // Replaces any cache-control from the provider so the WebView revalidates the page
            // instead of serving a cached copy.
            headers["cache-control"] = "max-age=0"
            it.loadUrl(url,headers)
        }
    }

    companion object {
        private const val TAG = "CommonWebDialog"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The non-null cast throws if the view or its parent is missing, so it relies on
        // onCreateView having returned the binding root.
        val parent = view?.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)  // 设置背景透明

        // Taps on the area around the page close the dialog.
        ViewUtils.setOnClick(parent) {
            dismiss()
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreenDimStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBindingDelegate.root
    }

    override fun onDestroy() {
        webView?.destroy()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissing releases the WebView without waiting for onDestroy.
        webView?.destroy()
        super.onDismiss(dialog)
    }


    override fun onPause() {
        webView?.onPause()
        // pauseTimers pauses timers for every WebView in the process;
        // onResumeSafelyAfterAppFinishInit resumes them.
        webView?.pauseTimers()
        super.onPause()
    }

    override fun onResumeSafelyAfterAppFinishInit(flag: Boolean) {
        webView?.onResume()
        webView?.resumeTimers()
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        try {
            // Without a fragment no WebView is created, and the webView calls below do nothing.
            val fragment = BackendFactory.getInstance().getFragment()
            if (fragment != null) {
                webView = WebViewCreator.createWebView(fragment)
                viewBindingDelegate.container.addView(webView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }

            webView?.setBackgroundColor(AppResources.getColor(R.color.colorTransparent))
            webView?.addJavascriptObject(AmoFragmentJSImpl(this), null)
            webUrl = arguments?.getString("url")
            webUrl?.let {
                loadWebUrl(it)
            }

            // Any exception in this setup is logged and shown as a toast instead of crashing the
            // dialog.
            AppEventBus.bindContainerAndHandler(this, EventBusHandler(this))
        } catch (e: Exception) {
            Logger2.error("webView", TAG, "initWebView error: errorMessage:${e.message}")
            ToastUtil.getInstance().postToast("${TAG}${e.message}", true)
        }
    }

}
