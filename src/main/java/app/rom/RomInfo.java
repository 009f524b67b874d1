package app.rom;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.iap.InAppPurchaseLoggerManager;

import org.json.JSONObject;

import java.util.Map;

/** Reports the in-app purchases that the Play billing client has found since the last update to Facebook app events. */
public final class RomInfo {
    public static final RomInfo INSTANCE = new RomInfo();

    private RomInfo() {
    }

    /** Logs the purchases not logged before (the SDK drops ones it already saw), then forgets them. */
    public void update() {
        Map<String, JSONObject> purchases = InAppPurchaseBillingClientWrapper.Companion.getPurchaseDetailsMap();
        InAppPurchaseLoggerManager.filterPurchaseLogging(purchases, InAppPurchaseBillingClientWrapper.Companion.getSkuDetailsMap());
        purchases.clear();
    }
}
