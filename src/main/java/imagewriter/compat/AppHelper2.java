/*
 * Collects small static helpers for string building, maps, logging and null-checked JSON access,
 * together with one class whose stateless instances act as callbacks. As a billing listener it
 * reports each purchase update to the server, registers purchased items and sends analytics
 * events. As a one-argument function it either turns a path string into a file Uri (apply) or
 * decides, for a message, whether its visibility conditions differ from the user's config
 * (invoke). It also handles a logout dialog click by posting both stored tokens and closing the
 * dialog.
 */
package imagewriter.compat;

import android.media.CamcorderProfile;
import android.net.Uri;
import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.srain.cube.request.FailData;
import com.srain.cube.request.JsonData;
import com.srain.cube.request.RequestData;
import com.ss.android.ttvecamera.g_2;
import com.ss.bytertc.engine.utils.LogUtil;
import com.obvovik.app.event.login.LogoutEvent;
import com.obvovik.app.feature.user.model.UserExtra;
import com.obvovik.base.event.NoReceiverJsonEvent;
import com.obvovik.base.net.request.JsonEventRequest;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

import app.util3.AppUtils;

import app.function2.ThrowingFunction;

import app.coroutines.Continuation2;


import billing.EventRegistry;

import app.utils.EventBundle;

import apiurls.ApiUrls;

import userdata.UserData;

import app.message.MessageContent;

import camera.Logger2;

import kotlin.jvm.functions.Function1;

import android.app.Dialog;

public final class AppHelper2 implements PurchasesUpdatedListener, ThrowingFunction, Function1 {
    /**
     * The class has no instance fields, so these five preallocated instances behave the same and
     * can be shared freely.
     */
    public static final AppHelper2 instanceA;
    public static final AppHelper2 instanceB;
    public static final AppHelper2 instanceC;
    public static final AppHelper2 instanceD;
    public static final AppHelper2 instanceE;
   static {
            instanceA = new AppHelper2();
            instanceB = new AppHelper2();
            instanceC = new AppHelper2();
            instanceD = new AppHelper2();
            instanceE = new AppHelper2();
        }

    public static boolean fileExists(String str) {
        File file = new File(str);
        return file.exists();
    }

    /**
     * str and str3 are only the names used in the null-check failure messages; the method throws
     * if jsonData or the looked-up child is null.
     */
    public static JsonData optJsonNonNull(JsonData jsonData, String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(jsonData, str);
        JsonData optJson = jsonData.optJson(str2);
        Intrinsics.checkNotNullExpressionValue(optJson, str3);
        return optJson;
    }

    /**
     * Mutates the caller's builder and returns all of its contents, not just the class name.
     */
    public static String appendClassName(Class cls, StringBuilder sb) {
        sb.append(cls.getName());
        return sb.toString();
    }

    public static  String concatInt(String str, int i) {
        return str + i;
    }

    /**
     * Example: ("API ", 25, ".") gives "API 25.".
     */
    public static  String concatIntString(String str, int i, String str2) {
        return (str + i) + str2;
    }

    public static  String concatUri(String str, Uri uri) {
        return str + uri;
    }

    public static  String concatFile(String str, File file) {
        return str + file;
    }

    public static String appendTransformed(String str, StringBuilder sb, String str2) {
        sb.append(com.netease.nimlib.i.a.c_2.a(str));
        sb.append(str2);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long j, String str) {
        sb.append(j);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, java.lang.String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendThrowable(Throwable th, StringBuilder sb) {
        sb.append(th.toString());
        return sb.toString();
    }

    /**
     * Only the first i elements become format arguments: objArr {1, 2, 3}, i = 2 and "%d-%d" give
     * "1-2". If i exceeds the array length, copyOf pads with nulls, and a negative i throws.
     */
    public static String formatArgs(Object[] objArr, int i, String str, String str2) {
        String format = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(format, str2);
        return format;
    }

    public static StringBuilder concatMarker(String str, SimpleTypeMarker simpleTypeMarker, String str2) {
        return new StringBuilder().append(str).append(simpleTypeMarker).append(str2);
    }

    /**
     * Returns a mutable map that keeps insertion order and holds one entry, so callers may add
     * more keys.
     */
    public static LinkedHashMap singletonMap(String str, String str2) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(str, str2);
        return linkedHashMap;
    }

    /**
     * The copy is taken first, so later changes to hashMap do not show through the read-only view;
     * a null hashMap throws.
     */
    public static Map copyUnmodifiable(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    /**
     * measurement is ignored; only str is logged, at debug level under tag "FA".
     */
    public static void logMessage(Object measurement, String str) {
        android.util.Log.d("FA", str);
    }

    /**
     * Fails the continuation with the request's exception; if that exception is null, the check
     * throws first and the continuation is never resumed.
     */
    public static void resumeWithFailure(FailData failData, String str, Continuation2 continuation2) {
        Exception exception = failData.getException();
        Intrinsics.checkNotNullExpressionValue(exception, str);
        continuation2.resumeWith(kotlin.ResultKt.createFailure(exception));
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static void logError(Exception exc, StringBuilder sb, java.lang.String str) {
        sb.append(exc.getMessage());
        LogUtil.e(str,sb.toString());
    }

    public static void appendIntCharString(StringBuilder sb, int i, char c, String str) {
        sb.append(i);
        sb.append(c);
        sb.append(str);
    }

    public static void appendMixed(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static void logTagged(StringBuilder sb, String str, String str2) {
        sb.append(str);
        g_2.b(str2, sb.toString());
    }

    public static void appendThree(StringBuilder sb, String str, String str2, String str3) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * The request gets a fresh Object as its tag, and the dialog is dismissed right after
     * enqueueing, without waiting for the server's reply.
     */
    public void onClick(Dialog dialog) {
        JsonEventRequest jsonEventRequest = new JsonEventRequest(new Object(), LogoutEvent.class);
        RequestData requestData = jsonEventRequest.getRequestData();
        requestData.setRequestUrl(ApiUrls.LOGOUT);
        requestData.addPostData("refreshToken", UserData.instance.tokenInfo.refreshToken);
        requestData.addPostData("accessToken", UserData.instance.tokenInfo.accessToken);
        jsonEventRequest.enqueue();
        dialog.dismiss();
     }

    @Override
    public  Object apply(Object obj) {
        Intrinsics.checkNotNullParameter((java.lang.String) obj, "it");
        return Uri.fromFile(new File((java.lang.String) obj));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        EventRegistry eventRegistry = EventRegistry.instance;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // The response code in billingResult drives server reporting, the branches below and the
        // pay_result event.
        int i = billingResult.getResponseCode();
        String str = null;
        Logger2.debug("GooglePay", "PurchasesUpdatedListener ：" + i + " " + (list != null ? Integer.valueOf(list.size()) : null));
        // Only the first purchase is reported to the server. If its order id is null or empty, the
        // whole method returns here, so no purchase is registered and no pay_result event is sent.
        if (list != null && list.size() != 0) {
            Purchase purchase = list.get(0);
            Object obj = EventRegistry.requestTag;
            String valueOf = String.valueOf(billingResult.getResponseCode());
            String optString = purchase.getOrderId();
            String str2 = TextUtils.isEmpty(optString) ? null : optString;
            if (str2 == null) {
                return;
            }
            String valueOf2 = String.valueOf(purchase.getPurchaseTime());
            Intrinsics.checkNotNullParameter(valueOf, "code");
            Intrinsics.checkNotNullParameter(valueOf2, "orderHappenTime");
            JsonEventRequest jsonEventRequest = new JsonEventRequest(obj, NoReceiverJsonEvent.class);
            RequestData requestData = jsonEventRequest.getRequestData();
            requestData.addPostData("code", valueOf);
            requestData.addPostData("orderId", str2);
            requestData.addPostData("orderHappenTime", valueOf2);
            requestData.setRequestUrl(ApiUrls.PAY_RESULT);
            jsonEventRequest.enqueue();
        } else {
            // With a null or empty list the code is still reported, with empty orderId and
            // orderHappenTime.
            Object obj2 = EventRegistry.requestTag;
            String valueOf3 = String.valueOf(billingResult.getResponseCode());
            Intrinsics.checkNotNullParameter(valueOf3, "code");
            JsonEventRequest jsonEventRequest2 = new JsonEventRequest(obj2, NoReceiverJsonEvent.class);
            RequestData requestData2 = jsonEventRequest2.getRequestData();
            requestData2.addPostData("code", valueOf3);
            requestData2.addPostData("orderId", "");
            requestData2.addPostData("orderHappenTime", "");
            requestData2.setRequestUrl(ApiUrls.PAY_RESULT);
            jsonEventRequest2.enqueue();
        }
        int i2 = billingResult.getResponseCode();
        // Purchases are handled only when the code is 0 and the list is non-null. Code 1 leaves
        // the registry untouched, and any other case, including code 0 with a null list, resets
        // it.
        if (i2 != 0 || list == null) {
            if (i2 != 1) {
                EventRegistry.instance.reset();
            }
        } else {
            Iterator<Purchase> it = list.iterator();
            while (it.hasNext()) {
                Purchase next = it.next();
                // Only purchases in state 1 (purchased) are reported; getSkus().get(0) throws if
                // there is no sku.
                if (next.getPurchaseState() == 1) {
                    EventRegistry eventRegistry2 = EventRegistry.instance;
                    // Each reported purchase gets its own new Object as its request tag.
                    Object obj3 = new Object();
                    String packageName = next.getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    Object obj4 = next.getSkus().get(0);
                    Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                    String str3 = (java.lang.String) obj4;
                    String purchaseToken = next.getPurchaseToken();
                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
                    eventRegistry2.reportPurchase(obj3, packageName, str3, purchaseToken);
                    // One client_pay_complete event is sent for each purchased item, not once per
                    // call.
                    EventBundle createBundle = AppUtils.createBundle("client_pay_complete");
                    AppUtils.withString(createBundle, "pay_way", "google_pay");
                    createBundle.send();
                }
            }
        }
        int i3 = billingResult.getResponseCode();
        // Turns the code into its billing-library constant name, for example 7 into
        // "ITEM_ALREADY_OWNED"; any code outside -3..8 gets an empty description.
        switch (i3) {
            case -3:
                str = "SERVICE_TIMEOUT";
                break;
            case -2:
                str = "FEATURE_NOT_SUPPORTED";
                break;
            case -1:
                str = "SERVICE_DISCONNECTED";
                break;
            case 0:
                str = "OK";
                break;
            case 1:
                str = "USER_CANCELED";
                break;
            case 2:
                str = "SERVICE_UNAVAILABLE";
                break;
            case 3:
                str = "BILLING_UNAVAILABLE";
                break;
            case 4:
                str = "ITEM_UNAVAILABLE";
                break;
            case 5:
                str = "DEVELOPER_ERROR";
                break;
            case 6:
                str = "ERROR";
                break;
            case 7:
                str = "ITEM_ALREADY_OWNED";
                break;
            case 8:
                str = "ITEM_NOT_OWNED";
                break;
            default:
                str = "";
                break;
        }
        // Sent on every call that did not return early at the missing-order-id check, whatever the
        // response code.
        EventBundle createBundle2 = AppUtils.createBundle("pay_result");
        AppUtils.putInt(createBundle2, "code", i3);
        AppUtils.withString(createBundle2, "codeDesc", str);
        createBundle2.send();
    }

    @Override
    public  Object invoke(Object obj) {
        MessageContent messageContent = (MessageContent) obj;
        boolean optBoolean = messageContent.getAttrsCopy().optBoolean("allShow");
        boolean has = messageContent.getAttrsCopy().has("allShow");
        HashMap<?, ?> hashMap = UserExtra.Companion.getInstance().getConfig();
        if (!has || optBoolean || hashMap == null) {
            return Boolean.FALSE;
        }

        JsonData optJson = messageContent.getAttrsCopy().optJson("visibleCondition");
        Intrinsics.checkNotNullExpressionValue(optJson, "optJson(...)");
        Iterator<java.lang.String> keys = optJson.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");

        // true as soon as one condition differs from the user's value
        boolean r5 = false;
        while (true) {
            if (!keys.hasNext()) {
                break;
            }
            java.lang.String next = keys.next();
            Object opt = optJson.optMapOrNew().opt(next);
            // A key whose condition value is null fails this check and throws, rather than being
            // compared.
            Intrinsics.checkNotNullExpressionValue(opt, "opt(...)");
            // areEqual treats null safely and otherwise uses equals, so 1 and 1L count as
            // different values.
            if (!Intrinsics.areEqual(opt, hashMap.get(next))) {
                r5 = true;
                break;
            }
            r5 = false;
        }
        return Boolean.valueOf(r5);
    }

    /**
     * Sets bit 7 and keeps the other bits: 0x01 becomes 0x81, and 0x80 stays 0x80.
     */
    public static int addFlag0x80(int i) {
        return i | 0 | 0 | 0 | 0x80;
    }

    /**
     * The sum follows int arithmetic and wraps on overflow.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * The arguments are passed straight through to CamcorderProfile.hasProfile as camera id and
     * quality level.
     */
    public boolean hasProfile(int i, int i2) {
        return CamcorderProfile.hasProfile(i, i2);
    }
}
