package com.obvovik.app.feature.chat.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.DrPayActivityBinding2
import com.android.billingclient.api.SkuDetails
import com.obvovik.app.base.mvvm.BaseViewBindingActivity
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.events.pay.PayerMaxOrAirCompletedEvent
import com.obvovik.app.feature.chat.model.relationship.DepthInfo
import com.obvovik.app.feature.gift.ChatGiftWithBackpackDialog
import com.obvovik.app.feature.pay.GooglePayHelper
import com.obvovik.app.service.ChatService
import com.obvovik.base.data.UserInfoDataProvider
import com.obvovik.base.event.SimpleEventHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Deep relationship ("BDR") page with one user ("toUid", at "level"): shows the heart text of
 * the relationship and leads to the gift that seals it. A completed payment closes the page.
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

    override fun setupViews() {
        val binding = requireViewBinding()
        binding.tvGiftStatus.visibility = View.GONE
        binding.tvContinue.setOnClickListener { onGiftContinueClicked(this, depthInfo) }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun setupEventHandler(): SimpleEventHandler = object : SimpleEventHandler() {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEvent(event: PayerMaxOrAirCompletedEvent) {
            if (event.succeeded) {
                onPayCompleted(this@BDRPayActivity, depthInfo?.giftStatus ?: 0)
            }
        }
    }

    override fun launchRequestWhenCreate() {
        val toUid = getToUid()
        if (toUid.isEmpty()) {
            finish()
            return
        }
        lifecycleScope.launch {
            try {
                val info = ChatService.queryIntimacyInfoSuspend(toUid)
                viewBinding?.tvGift?.text = info.depthRelation.curLevel
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Shows [memo] on the continue button once the product's price is known. */
    fun loadProductPrices(productCodes: List<String>, memo: String) {
        viewBinding?.tvContinue?.text = memo
    }

    companion object {
        @JvmStatic
        fun onPayCompleted(activity: BDRPayActivity, giftStatus: Int) {
            activity.finish()
        }

        /** Opens the gift panel for the other user, where the relationship gift is sent. */
        @JvmStatic
        fun onGiftContinueClicked(activity: BDRPayActivity, depthInfo: DepthInfo?) {
            val user = depthInfo?.userInfo ?: UserInfoDataProvider.instance.getCachedUser(activity.getToUid()) ?: return
            ChatGiftWithBackpackDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("key_user", user)
                    putString("from", "bdr_pay")
                }
            }.show(activity.supportFragmentManager, ChatGiftWithBackpackDialog::class.java.simpleName)
        }

        @JvmStatic
        fun onRingContinueClicked(depthInfo: DepthInfo?, activity: BDRPayActivity) {
            onGiftContinueClicked(activity, depthInfo)
        }

        /** Puts the first wish of the list into the heart text. */
        @JvmStatic
        fun showWishList(activity: BDRPayActivity) {
            val first = activity.wishList?.firstOrNull() ?: return
            activity.viewBinding?.etHeartText?.text = first.toString()
        }
    }
}
