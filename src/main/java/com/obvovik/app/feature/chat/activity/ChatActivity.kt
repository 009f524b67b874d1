/*
 * Hosts the chat screen and forwards its lifecycle and back presses to a ChatView controller that
 * is created in setupViews. It also offsets the toolbar below the status bar and drives in-app
 * purchases. A ClickBuyProductEvent starts a Google Play SKU query, keeps the result, and requests
 * the list of pay ways. The matching PayWayListEvent then hands the cached SKU and the product to
 * ThirdPayHelper. The live-page counter goes up in onCreate and down in onDestroy.
 */
package com.obvovik.app.feature.chat.activity

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.Keep
import appengine.ToastUtil
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.tencent.mmkv.MMKV
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.main.MatchEvent
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.event.recruit.DelayShowVerifyHumanDialogEvent
import com.obvovik.app.events.chat.privacy.ClickBuyProductEvent
import com.obvovik.app.feature.chat.controller.ChatViewController
import com.obvovik.app.feature.chat.handler.ChatOnboardingChatViewLifecycleHandler
import com.obvovik.app.feature.live.WhatHellWorkaround
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.app.feature.pay.ThirdPayHelper
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util3.getStringExtraSafely
import app.common.ChatActivityFlags
import app.binding.ActivityAmoChatBinding
import app.startup.AppInitializer
import hm.ViewClickUtils
import zl.ChatView
import apiurls.ApiUrls
import lp.GiftRequestHandler
import s8.RequestParams
import xi.gameCenterHandleBackPressed

@Keep
open class ChatActivity : BaseViewBindingActivity<ActivityAmoChatBinding>() {
    /**
     * Built lazily with toUserId and scene set to null; it is first touched when setupViews
     * registers it as a lifecycle observer, or on a purchase.
     */
    private val googlePay: GooglePayHelper by lazy {
        GooglePayHelper(application).apply {
            toUserId = null
            scene = null
        }
    }

    private var skuDetailsCache: SkuDetails? = null

    /**
     * Null until setupViews runs; every forward uses ?., so callbacks before then do nothing.
     */
    private var mController: ChatView? = null

    companion object {
        /**
         * A static, mutable field shared by every ChatActivity instance.
         */
        @JvmField
        var isFromNextMessage = false

        const val FEEDBACK = "feedback"
        const val SAY_HI_HEYO = "sayHi_heyo"
        const val SAY_HI = "sayHi"
        const val FROM_MATCH = "match"
    }

    /**
     * The counter increment has a matching decrement in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Counts the chat pages that are currently alive
        AppInitializer.initCounter.incrementAndGet()
        WhatHellWorkaround(this)
    }

    private fun initStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setTranslucent()
        setLightStatusBar()

        val kv = MMKV.c()
        // getIdentifier returns 0 when the dimension is missing, which makes the fallback height
        // 0.
        val height =
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        // A stored key_notch_height takes priority; otherwise the system status bar height is
        // used, for example 72 px, which adds 72 to the toolbar's top padding.
        val notchHeight = kv.getInt(
            "key_notch_height",
            if (height > 0) Resources.getSystem().getDimensionPixelSize(height) else 0
        )

        // Without a binding the toolbar padding is not changed.
        val binding = getViewBinding() ?: return
        binding.toolbar.root.apply {
            // The notch height is added to the existing top padding, and the start and end padding
            // are set to zero.
            setPaddingRelative(0, paddingTop + notchHeight, 0, 0)
        }
    }

    private fun tempLaunchBuySelroViaProduct(event: ClickBuyProductEvent) {
        showLoading()
        // The query asks for exactly one in-app product code; the loading indicator stays up until
        // the callback runs.
        googlePay.querySkuDetails(SkuDetailsParams.newBuilder().apply {
            setSkusList(listOf(event.product.productCode))
            setType(BillingClient.SkuType.INAPP)
        }.build(), SkuDetailsResponseListener { _, list ->
            dismissLoading()
            // A null result, an empty list or more than one SKU shows a toast and stops, so no
            // pay-way request is sent.
            if (list == null || list.size != 1) {
                ToastUtil.getInstance().showToast("向 Google 查询商品失败，code = ${event.product.productCode}")
                return@SkuDetailsResponseListener
            }
            // Kept so the PayWayListEvent handler can pass it to ThirdPayHelper.launchThirdPay. It
            // holds the result of the last successful query.
            skuDetailsCache = list[0]
            with(event) {
                loadingDialog.show()
                // Inside with(event), this is the click event itself, passed as the request's
                // first argument; the PayWayListEvent subscriber below only acts when mRequestTag
                // is a ClickBuyProductEvent.
                JsonEventRequest(this, PayWayListEvent::class.java).apply {
                    RequestParams.addPostData(
                        this, "type", this@with.type, "productId", this@with.product.productId
                    ).setRequestUrl(ApiUrls.PAY_WAY_LIST_URL)
                    postEventWhenFail = true
                    // The handler receives the event's own loadingDialog, the same dialog shown
                    // just above.
                    requestHandler = GiftRequestHandler(loadingDialog, this@with)
                }.enqueue()
            }
        })
    }

    /**
     * Called with no argument, it shows the loading indicator.
     */
    fun setLoadingDialogVisibility(show: Boolean = true) {
        if (show) showLoading() else dismissLoading()
    }

    /**
     * Back is offered first to the controller, then to the game center; only if neither consumes
     * it does the page post MatchEvent (for sayHi or likeYouPage arrivals) and close.
     */
    override fun onBackPressed() {
        if (mController?.handleBackPressed() == true) {
            return
        }
        if (gameCenterHandleBackPressed(this)) {
            return
        }

        val from = intent.getStringExtraSafely("from")
        if (from == SAY_HI || from == "likeYouPage") {
            MatchEvent().post()
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppInitializer.initCounter.decrementAndGet()
        mController?.onDestroy()

        // The event is sticky, so a subscriber that registers after this page is gone still
        // receives it.
        if (ChatActivityFlags.shouldShowVerifyHuman) {
            DelayShowVerifyHumanDialogEvent().postSticky()
        }
    }

    override fun onPause() {
        super.onPause()
        mController?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mController?.onResume()
    }

    override fun onStop() {
        super.onStop()
        mController?.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        mController?.onRestart()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This replaces the stored intent, so later reads such as the "from" extra in
        // onBackPressed see the new one.
        setIntent(intent)
        intent?.let { mController?.onNewIntent(it) }
    }

    override fun setupViews() {
        super.setupViews()
        initStatusBar()

        // This is a static flag, so the setting outlives this screen.
        ViewClickUtils.validTimeDiffUse = false
        // The controller is created after the status bar setup; subclasses supply it through
        // getViewController.
        mController = getViewController()

        lifecycle.addObserver(googlePay)
        lifecycle.addObserver(ChatOnboardingChatViewLifecycleHandler(this, requireViewBinding()))
    }

    override fun setupEventHandler() = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: ClickBuyProductEvent) {
            tempLaunchBuySelroViaProduct(event)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: PayWayListEvent) {
            // Pay-way replies from requests not started by a ClickBuyProductEvent are ignored.
            if (event.mRequestTag !is ClickBuyProductEvent) return

            with(event.mRequestTag as ClickBuyProductEvent) {
                // The cached SKU is the one from the last successful query; the product is rebuilt
                // as a ProductBean from its JSON data.
                ThirdPayHelper.launchThirdPay(
                    this@ChatActivity, googlePay, skuDetailsCache,
                    ProductBean(product.toJsonData()), event.payWayList, scene, type
                )
            }
        }
    }

    /**
     * Returns null when there is no view binding, which leaves every controller call a no-op.
     */
    open fun getViewController(): ChatView? = getViewBinding()?.let { binding ->
        ChatViewController(this, binding)
    }
}
