package query;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.obvovik.app.event.myprivilege.data.bean.ProductBean;
import com.obvovik.app.feature.pay.GooglePayHelper;

import appengine.ToastUtil;
import camera.Logger2;

import java.util.List;

/**
 * Answer to the product details query of one purchase: with the product found, the purchase's
 * receiver and scene are noted on the helper and the billing flow starts; otherwise the failure is
 * logged and shown.
 */
public final class SkuQueryListener implements SkuDetailsResponseListener {
    public final GooglePayHelper helper;
    public final String toUid;
    public final String fromScene;
    public final Activity activity;
    public final ProductBean product;

    public SkuQueryListener(GooglePayHelper helper, String toUid, String fromScene, Activity activity, ProductBean product) {
        this.helper = helper;
        this.toUid = toUid;
        this.fromScene = fromScene;
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        int code = result.getResponseCode();
        if (code != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty() || product == null) {
            Logger2.error("GooglePay", "querySkuDetails failed, code: " + code + ", details: " + list);
            ToastUtil.getInstance().showToast(helper.responseCodeToName(code));
            return;
        }
        helper.setToUserId(toUid);
        helper.setScene(fromScene);
        helper.launchBillingFlow2(activity, list.get(0), product);
    }
}
