package purchase;

import android.content.Context;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Reads in-app purchases from a bound Play billing service (IInAppBillingService) by reflection, as
 * purchase JSON strings.
 */
public final class PurchaseHistoryLoader {
    public static final String SERVICE_CLASS = "com.android.vending.billing.IInAppBillingService";
    private static final String DATA_LIST = "INAPP_PURCHASE_DATA_LIST";

    private PurchaseHistoryLoader() {
    }

    /** The purchases the user owns now; empty without a service or when the call fails. */
    public static ArrayList<String> loadPurchases(Context context, Object billingService) {
        if (billingService == null) {
            return new ArrayList<>();
        }
        Class<?> serviceClass = findClass(context, SERVICE_CLASS);
        Method method = serviceClass == null ? null : findMethod(serviceClass, "getPurchases");
        if (method == null) {
            return new ArrayList<>();
        }
        try {
            return toPurchaseList(method.invoke(billingService, 3, context.getPackageName(), "inapp", null));
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    /** The class by name from the app's class loader, or null. */
    public static Class<?> findClass(Context context, String name) {
        try {
            return Class.forName(name, false, context.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** The first public method of the class with this name, or null. */
    public static Method findMethod(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    /** The service's answer for the in-app purchase history, or null when the call fails. */
    public static Object fetchPurchaseHistory(Context context, Object billingService) {
        Class<?> serviceClass = findClass(context, SERVICE_CLASS);
        Method method = serviceClass == null ? null : findMethod(serviceClass, "getPurchaseHistory");
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(billingService, 6, context.getPackageName(), "inapp", null, new Bundle());
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The purchase JSON strings of a successful service answer; empty for anything else. */
    public static ArrayList<String> toPurchaseList(Object answer) {
        if (!(answer instanceof Bundle)) {
            return new ArrayList<>();
        }
        Bundle bundle = (Bundle) answer;
        if (bundle.getInt("RESPONSE_CODE", -1) != 0) {
            return new ArrayList<>();
        }
        ArrayList<String> list = bundle.getStringArrayList(DATA_LIST);
        return list == null ? new ArrayList<>() : list;
    }
}
