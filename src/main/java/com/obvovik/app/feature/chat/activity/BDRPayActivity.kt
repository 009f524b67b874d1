package com.obvovik.app.feature.chat.activity

import apiurls.ApiUrls
import app.binding.DrPayActivityBinding
import app.binding.DrPayActivityBinding2
import com.android.billingclient.api.SkuDetails
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.chat.relationship.ChatUserInfoEvent
import com.obvovik.app.event.chat.relationship.DepthSendGiftEvent
import com.obvovik.app.event.chat.relationship.WishRecommendListEvent
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.feature.chat.model.relationship.DepthInfo
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.base.event.BaseJsonEvent
import com.obvovik.base.event.SimpleEventHandler
import com.obvovik.base.net.request.JsonEventRequest

/**
 * Deep relationship ("BDR") page with one user ("toUid", at "level"): the gift (level 1) or ring
 * page shows the heart text and the gift that seals the relationship, as the chat's user info
 * says (BDRPayEventHandler). Continue sends the gift with the coins, or buys it as a product when
 * its status says so; a sent gift or a completed payment closes the page.
 */
class BDRPayActivity : BaseViewBindingActivity<DrPayActivityBinding2>() {

    val requestTag = Any()

    var depthInfo: DepthInfo? = null
    var wishList: List<*>? = null
    var product: ProductBean? = null
    var skuDetails: SkuDetails? = null

    private val googlePayHelper by lazy { GooglePayHelper(application) }

    fun getGooglePay(): GooglePayHelper = googlePayHelper

    fun getToUid(): String = intent.getStringExtra("toUid").orEmpty()

    val level: Int by lazy { intent.getIntExtra("level", 1) }

    /** 1: the gift page (level 1); any other: the ring page. */
    fun resolvePageType(): Int = level

    fun requireGiftBinding(): DrPayActivityBinding2 = requireViewBinding()

    /** The ring page takes the gift page's place once it is asked for. */
    private val ringBinding by lazy { DrPayActivityBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    fun requireRingBinding(): DrPayActivityBinding = ringBinding

    override fun setupViews() {
        requireViewBinding().toolbar.setNavigationOnClickListener { finish() }
    }

    override fun setupEventHandler(): SimpleEventHandler = BDRPayEventHandler(this)

    override fun launchRequestWhenCreate() {
        if (getToUid().isEmpty()) {
            finish()
            return
        }
        request(ChatUserInfoEvent::class.java, ApiUrls.CHAT_USER_INFO)
        request(WishRecommendListEvent::class.java, ApiUrls.DEPTH_WISH_LIST)
    }

    private fun <T : BaseJsonEvent> request(eventClass: Class<T>, url: String, vararg params: Any?) {
        val request = JsonEventRequest(requestTag, eventClass)
        request.requestData.setRequestUrl(url).addPostData("toUid", getToUid()).addPostData("level", level)
        for (i in params.indices step 2) {
            request.requestData.addPostData(params[i] as String, params[i + 1])
        }
        request.enqueue()
    }

    /** Shows [memo] on the continue button once the product's price is known. */
    fun loadProductPrices(productCodes: List<String>, memo: String) {
        (if (level == 1) requireGiftBinding().tvContinue else requireRingBinding().continueText).text = memo
    }

    companion object {
        @JvmStatic
        fun onPayCompleted(activity: BDRPayActivity, giftStatus: Int) {
            activity.finish()
        }

        /**
         * Gift status 2: the gift is bought as a product (the pay ways, then the store); else it is
         * sent with the shown heart text, and the server takes its coins.
         */
        @JvmStatic
        fun onGiftContinueClicked(activity: BDRPayActivity, depthInfo: DepthInfo?) {
            if (depthInfo?.giftStatus == 2) {
                activity.request(PayWayListEvent::class.java, ApiUrls.PAY_WAY_LIST, "type", "depth", "productId", activity.product?.productId)
            } else {
                activity.request(DepthSendGiftEvent::class.java, ApiUrls.DEPTH_SEND_GIFT, "text", (if (activity.level == 1) activity.requireGiftBinding().etHeartText else activity.requireRingBinding().heartText).text.toString())
            }
        }

        @JvmStatic
        fun onRingContinueClicked(depthInfo: DepthInfo?, activity: BDRPayActivity) {
            onGiftContinueClicked(activity, depthInfo)
        }

        /** Puts the first wish of the list into the heart text. */
        @JvmStatic
        fun showWishList(activity: BDRPayActivity) {
            val first = activity.wishList?.firstOrNull() ?: return
            (if (activity.level == 1) activity.requireGiftBinding().etHeartText else activity.requireRingBinding().heartText).text = first.toString()
        }
    }
}
