/*
 * Shows a web page in a bottom-sheet dialog that opens fully expanded with a transparent
 * background. The address comes from saved state or from the "url" argument, and an empty address
 * dismisses the sheet. Otherwise onViewCreatedSafelyAfterAppFinishInit runs initView, which adds a
 * transparent background and a JavaScript bridge, then initEvent, which binds an event bus
 * handler, then initBaseSupport. initBaseSupport rewrites the cookies for the address, installs a
 * WebViewClient and loads the page with the common headers. The address is saved in
 * onSaveInstanceState so a recreated sheet reloads the same page.
 */
package com.obvovik.app.feature.web.fragment

import android.annotation.TargetApi
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.annotation.Keep
import apiurls.ApiUrls
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obvovik.amo.R
import com.obvovik.app.event.coin.PayProductPrepareEvent
import com.obvovik.app.feature.web.AmoFragmentJSImpl
import com.obvovik.base.event.AppEventBus
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.config.AppConfig
import app.binding.WebFragmentBinding
import events.EventRegistry
import common.CommonHeaderProvider
import camera.Logger2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.BaseBottomSheetDialog
import userdata.UserData
import webview.WebResourceInterceptor

@Keep
class Web2FragmentTranslucent : BaseBottomSheetDialog(){
    /**
     * Compared with the tag of each incoming PayProductPrepareEvent so that events for other
     * requests are ignored.
     */
    private var mRequestTag: Any = Any()



    /**
     * Read from saved state first and from the arguments otherwise; syncCookie also uses it as the
     * cookie target.
     */
    private var mWebUrl: String? = null
    /**
     * Kept so onResumeSafelyAfterAppFinishInit can register the handler again if it is no longer
     * registered.
     */
    private var mSimpleEventHandler: SimpleEventHandler? = null

    private val viewBinding: WebFragmentBinding by lazy {
        // Inflated into mBindContainer without attaching, because onCreateView returns the root
        // for the framework to attach.
        WebFragmentBinding.inflate(layoutInflater, mBindContainer, false)
    }

    /**
     * Drops null header values, converts the rest to strings and forces cache-control max-age=0 so
     * the page is revalidated and not served from cache.
     */
    private fun getCommonHeader(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        for ((key, value) in CommonHeaderProvider.getInstance().getHeaders()) {
            if (value != null) {
                headers[key] = value.toString()
            }
        }
        headers["cache-control"] = "max-age=0"
        return headers
    }

    private fun initBaseSupport() {
        // Cookies and the WebViewClient are set before loadUrl so the first request carries the
        // cookies and passes through the interceptor.
        syncCookie()
        initWebChrome()
        mWebUrl?.let {
            viewBinding.webView.loadUrl(it, getCommonHeader())
        }
    }

    private fun initEvent() {
        mSimpleEventHandler = AppEventBus.bindContainerAndHandler(this,
            object : SimpleEventHandler() {
                @Subscribe(threadMode = ThreadMode.MAIN)
                fun onEvent(event: PayProductPrepareEvent) {
                    // An event carrying another request's tag returns at once.
                    if (event.isNotFromThisRequestTag(mRequestTag)) {
                        return
                    }
                }
            })
    }

    private fun initView() {
        viewBinding.webView.setBackgroundColor(Color.TRANSPARENT)
        // Registered before any page loads so scripts can reach the bridge from the start.
        viewBinding.webView.addJavascriptObject(AmoFragmentJSImpl(this),null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A nullable cast, so a missing view or parent skips the background change.
        val parent = view?.parent as View?
        parent?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventRegistry.registry.register(EventRegistry.entry)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only after the dialog is shown, so the expansion is applied in the
        // show listener.
        dialog.setOnShowListener { setupFullHeight(it as? BottomSheetDialog) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onDestroy() {
        viewBinding.webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        viewBinding.webView.onPause()
        // Pauses timers for every WebView in the process until resumeTimers is called.
        viewBinding.webView.pauseTimers()
        super.onPause()
    }

    override fun onResumeSafelyAfterAppFinishInit(flag: Boolean) {
        viewBinding.webView.onResume()
        viewBinding.webView.resumeTimers()
        // Binds the event handler again if it was unregistered while the sheet was paused.
        mSimpleEventHandler?.tryToRegisterIfNot()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so a recreated sheet reloads the same address without relying on the arguments.
        outState.putString("url", mWebUrl)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreatedSafelyAfterAppFinishInit(view: View, savedInstanceState: Bundle?) {
        super.onViewCreatedSafelyAfterAppFinishInit(view, savedInstanceState)
        mWebUrl = if (savedInstanceState != null)
            savedInstanceState.getString("url")
        else arguments?.getString("url")

        // A null or empty address closes the sheet and none of the init steps run.
        if ( TextUtils.isEmpty(mWebUrl)) {
            dismissAllowingStateLoss()
            return
        }
        Logger2.info(TAG, "web url :$mWebUrl")
        initView()
        initEvent()
        initBaseSupport()
    }


    private fun initWebChrome() {
        viewBinding.webView.setWebViewClient(object : WebViewClient(){
            // Set in onPageStarted and used to log elapsed milliseconds; for example, a start at
            // 1000 and a finish at 1350 logs 350.
            private var pageStartTime:Long = 0

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // Both overloads hand requests to the shared WebResourceInterceptor, so every
                // resource this page loads goes through it.
                return WebResourceInterceptor.Holder.instance.interceptRequest(request)
            }

            override fun shouldInterceptRequest(
                view: WebView,
                url: String
            ): WebResourceResponse {
                // The String overload is the one used on platforms that lack the
                // WebResourceRequest variant.
                return WebResourceInterceptor.Holder.instance.interceptRequest(url)
            }


            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageStartTime = System.currentTimeMillis()
            }


            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                Logger2.v(TAG, "onPageCommitVisible:${System.currentTimeMillis() - pageStartTime},$url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                Logger2.v(TAG, "onPageFinished:${System.currentTimeMillis() - pageStartTime},$url")
            }
        })
    }

    private fun syncCookie() {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // All cookies are cleared first, so a logged-out user loads the page with none of the
            // app cookies.
            cookieManager.removeAllCookie()
            val info = UserData.instance.loginInfo
            if (info != null && info.userDetail != null) {
                run {
                    // Uses the fixed name App-Token and takes the host from ApiUrls.host.
                    cookieManager.setCookie(mWebUrl, "App-Token=" + info.token + ";")
                    cookieManager.setCookie(mWebUrl, "App-Key=" + AppConfig.appKey() + ";")
                    cookieManager.setCookie(mWebUrl, "App-Host=" + ApiUrls.host + ";")
                    cookieManager.setCookie(mWebUrl, "App-Version=1.69.0")
                    cookieManager.setCookie(mWebUrl, "Yanhong-Channel=polaris")
                }
            }
            // Runs for any login state, so third-party cookies are allowed and the writes are
            // flushed before the page loads.
            cookieManager.setAcceptThirdPartyCookies(viewBinding.webView, true)
            cookieManager.flush()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the design_bottom_sheet view and, if it is a FrameLayout, sets its behavior to
     * expanded with skipCollapsed. A downward drag then hides the sheet instead of stopping at a
     * collapsed height; a null dialog or a view of any other type leaves the sheet unchanged.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog?) {
        var bottomSheet: FrameLayout? = null
        bottomSheetDialog?.let {
          val sheet =   it.findViewById<View>(R.id.design_bottom_sheet)
           bottomSheet = if (sheet is FrameLayout) sheet else null
        }

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)

             behavior.state = BottomSheetBehavior.STATE_EXPANDED
             behavior.skipCollapsed = true
        }
    }

    companion object{
        const val TAG = "Web2FragmentTranslucent"
    }
}
