package purchase;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The bound Play billing service, and the purchases already seen, kept in shared preferences.
 */
public final class PurchaseHistoryStore {
    public static final String PREFS = "com.facebook.internal.PURCHASE";
    public static final String KEY_INAPP = "inapp_purchases";
    public static final String KEY_SUBS = "subs_purchases";

    /** The IInAppBillingService proxy once bound, else null. */
    public static volatile Object billingService;

    private PurchaseHistoryStore() {
    }

    /** Adds the purchases to those already saved; null adds nothing. */
    public static synchronized void save(Context context, List<String> purchases, boolean subscriptions) {
        if (purchases == null || purchases.isEmpty()) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = subscriptions ? KEY_SUBS : KEY_INAPP;
        Set<String> saved = new HashSet<>(prefs.getStringSet(key, new HashSet<>()));
        saved.addAll(purchases);
        prefs.edit().putStringSet(key, saved).apply();
    }
}
