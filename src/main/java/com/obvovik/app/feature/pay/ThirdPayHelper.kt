/*
 * Decides how a purchase is checked out, based on the default and third-party pay-way lists.
 * launchThirdPay tests these cases in order. It falls back to Google Play billing when no
 * third-party way exists. It shows the checkout chooser when only third-party ways exist and a nav
 * URL is set. Otherwise it opens the chooser, the order page or a guide dialog, depending on
 * whether a discount picture is set. The guide dialog's callbacks route on to the chooser, a web
 * page or the order page.
 */
package com.obvovik.app.feature.pay

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import appengine.BackendFactory
import camera.Logger2
import com.android.billingclient.api.SkuDetails
import com.obvovik.app.event.myprivilege.data.bean.ProductBean
import com.obvovik.app.event.pay.PayWayListEvent
import com.obvovik.app.feature.pay.dialog.ChooseHowToCheckOutDialog
import com.obvovik.app.feature.pay.dialog.GuideThirdPayDialog
import com.obvovik.app.router.Router
import androidx.lifecycle.lifecycleScope

object ThirdPayHelper {
    /**
     * The checks run in order and the first one that matches decides the route; for example,
     * default=[a] with third=[] goes to billing and returns.
     */
    @JvmStatic
    fun launchThirdPay(
        activity: Activity,
        googlePay: GooglePayHelper,
        details: SkuDetails?,
        productBean: ProductBean,
        payWayList: PayWayListEvent.PayWayList,
        mToUid: String,
        from: String
    ) {
        // Without any third-party pay way, fall back to Google Play billing
        if ((payWayList.defaultPayWay.size != 0 && payWayList.thirdPayWay.size == 0) ||
            (payWayList.defaultPayWay.isNullOrEmpty() && payWayList.thirdPayWay.isNullOrEmpty())
        ) {
            Logger2.debug("ThirdPayHelper", "PayMethodFilterEvent " + details + "  memberData: " + productBean)
            // Billing launches directly only when the client is ready and the SKU details are
            // already loaded, with the user id and scene stored on the helper first. Otherwise the
            // helper queries the details itself using the same values.
            if (googlePay.billingReady && details != null) {
                googlePay.toUserId = mToUid
                googlePay.scene = from
                googlePay.launchBillingFlow2(
                    activity,
                    details,
                    productBean
                )
            } else {
                googlePay.querySkuDetailsAndLaunchBilling(
                    activity,
                    from,
                    mToUid,
                    productBean
                )
            }
            return
        }
        // The default list is empty here, so the third-party list is non-empty, because the
        // both-empty case returned above.
        if (payWayList.defaultPayWay.size == 0 && payWayList.navUrl.length > 0) {
            // 引导三方支付
            ChooseHowToCheckOutDialog.Companion.show(productBean, payWayList, mToUid, from)
            return
        }
        // When both lists are non-empty and there is no discount picture, the chooser opens at
        // once; with a picture, a guide dialog is shown first.
        if (payWayList.defaultPayWay.size != 0 && payWayList.thirdPayWay.size != 0) {
            if (payWayList.discountPic.length == 0) {
                ChooseHowToCheckOutDialog.Companion.show(productBean, payWayList, mToUid, from)
            } else {
                val fragmentActivity: FragmentActivity? =
                    BackendFactory.getInstance().getFragment()
                if (fragmentActivity != null) {
                    // launchWhenCreated holds the block until the lifecycle reaches at least
                    // CREATED, so the fragment manager is touched only after that point.
                    fragmentActivity.lifecycleScope.launchWhenCreated {
                        val guideThirdPayDialog = GuideThirdPayDialog()
                        guideThirdPayDialog.listener = object : GuideThirdPayDialog.Listener {
                            override fun showHowToCheckOut() {
                                ChooseHowToCheckOutDialog.Companion.show(
                                    productBean,
                                    payWayList,
                                    mToUid,
                                    from
                                )
                            }

                            override fun openThirdPay() {
                                if (payWayList.navUrl.length > 0) {
                                    Router.Companion.getInstance().openWeb2(
                                        activity,
                                        payWayList.navUrl + "&fromScene=" + from
                                    )
                                } else {
                                    // With no nav URL, the in-app order page receives the product,
                                    // the pay-way list, the scene and the target user id.
                                    Router.Companion.getInstance()
                                        .openYourOrder(activity, productBean, payWayList, from, mToUid)
                                }
                            }
                        }
                        guideThirdPayDialog.show(
                            fragmentActivity.supportFragmentManager,
                            "javaClass"
                        )
                    }
                }
            }
        } else if (payWayList.defaultPayWay.size == 0 && payWayList.thirdPayWay.size != 0) {
            // Only third-party ways remain here, and navUrl was found empty above; without a
            // discount picture, the order page opens directly instead of the chooser.
            if (payWayList.discountPic.length == 0) {
                Router.Companion.getInstance()
                    .openYourOrder(activity, productBean, payWayList, from, mToUid)
            } else {
                val fragmentActivity2: FragmentActivity? =
                    BackendFactory.getInstance().getFragment()
                if (fragmentActivity2 != null) {
                    // Shows the same guide dialog and callbacks as the branch above, for the
                    // third-party-only case.
                    fragmentActivity2.lifecycleScope.launchWhenCreated {
                        val guideThirdPayDialog2 = GuideThirdPayDialog()
                        guideThirdPayDialog2.listener = object : GuideThirdPayDialog.Listener {
                            override fun showHowToCheckOut() {
                                ChooseHowToCheckOutDialog.Companion.show(
                                    productBean,
                                    payWayList,
                                    mToUid,
                                    from
                                )
                            }

                            override fun openThirdPay() {
                                if (payWayList.navUrl.length > 0) {
                                    Router.Companion.getInstance().openWeb2(
                                        activity,
                                        payWayList.navUrl + "&fromScene=" + from
                                    )
                                } else {
                                    Router.Companion.getInstance()
                                        .openYourOrder(activity, productBean, payWayList, from, mToUid)
                                }
                            }
                        }
                        guideThirdPayDialog2.show(
                            fragmentActivity2.supportFragmentManager,
                            "javaClass"
                        )
                    }
                }
            }
        }
    }
}
