package host;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;

/**
 * Stand-in for the Play Store's billing service (no store is reachable here; not rebuilt): the app's
 * BillingClient binds it through the store's own service intent and talks to it as to the store. It
 * sells nothing (product details: ITEM_UNAVAILABLE, as Billing reports it) until a test opens it
 * ({@link #open}); a purchase then goes through only when a test answers the store's purchase screen
 * ({@link #pay}), which also records it where the backend replacement reads Google Play's purchases.
 */
final class PlayStore extends Binder {
    private static final String SERVICE = "com.android.vending.billing.IInAppBillingService";
    private static boolean open;
    private static String sku = "";
    private static String accountId = "";
    /** Product details queries answered. */
    static volatile int queries;
    /** Paid purchases not yet consumed, by token. */
    private static final java.util.Map<String, String> owned = new java.util.LinkedHashMap<>();

    static void install(Application app) {
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        ServiceInfo service = new ServiceInfo();
        service.packageName = "com.android.vending";
        service.name = "com.android.vending.billing.InAppBillingService";
        ComponentName name = new ComponentName(service.packageName, service.name);
        Shadows.shadowOf(app.getPackageManager()).addOrUpdateService(service);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForService(name, new IntentFilter(bind.getAction()));
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(bind).setComponent(name), name, new PlayStore(app));
        open = false;
        queries = 0;
        owned.clear();
    }

    /** Tests only: the store sells the products asked for. */
    static void open() {
        open = true;
    }

    /**
     * Tests only: the store's purchase screen, started by the billing flow's ProxyBillingActivity, is
     * paid: Google Play's record of the purchase is made at the backend replacement and the screen answers.
     */
    static void pay(Activity proxy) throws JSONException {
        String token = "token-" + System.nanoTime();
        JSONObject purchase = new JSONObject().put("orderId", "GPA." + token).put("packageName", proxy.getPackageName())
                .put("productId", sku).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                .put("purchaseToken", token).put("obfuscatedAccountId", accountId).put("quantity", 1);
        owned.put(token, purchase.toString());
        HostTest.post("/play/purchase", "", "purchaseToken", token, "productId", sku, "accountId", accountId);
        Intent data = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", purchase.toString()).putExtra("INAPP_DATA_SIGNATURE", "");
        Shadows.shadowOf(proxy).callOnActivityResult(100, Activity.RESULT_OK, data);
    }

    private final Application app;

    private PlayStore(Application app) {
        this.app = app;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(SERVICE);
        data.readInt(); // API version
        data.readString(); // package
        String arg = data.readString(); // product type, or the product (8), or the purchase token (5, 12)
        reply.writeNoException();
        if (code == 5 || code == 12) {
            owned.remove(arg);
        }
        if (code == 1 || code == 5 || code == 10) { // billing supported; consume
            reply.writeInt(0);
            return true;
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        if (code == 2 || code == 901) { // product details
            ArrayList<String> details = new ArrayList<>();
            for (String id : readBundle(data).getStringArrayList("ITEM_ID_LIST")) {
                details.add("{\"productId\":\"" + id + "\",\"type\":\"" + arg + "\",\"price\":\"\",\"price_currency_code\":\"USD\"}");
            }
            answer.putInt("RESPONSE_CODE", open ? 0 : 4);
            queries++;
            answer.putStringArrayList("DETAILS_LIST", open ? details : new ArrayList<>());
        } else if (code == 8) { // buy: the store's purchase screen
            data.readString();
            data.readString();
            sku = arg;
            accountId = readBundle(data).getString("accountId", "");
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0,
                    new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending"), PendingIntent.FLAG_IMMUTABLE));
        } else if (code == 4 || code == 11) { // owned purchases, not yet consumed
            ArrayList<String> skus = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            for (String json : owned.values()) {
                skus.add(json.replaceAll(".*\"productId\":\"([^\"]*)\".*", "$1"));
                signatures.add("");
            }
            answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned.values()));
            answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        } else if (code != 12) {
            answer.putInt("RESPONSE_CODE", 3); // BILLING_UNAVAILABLE
        }
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    private static Bundle readBundle(Parcel data) {
        return data.readInt() == 0 ? new Bundle() : Bundle.CREATOR.createFromParcel(data);
    }
}
