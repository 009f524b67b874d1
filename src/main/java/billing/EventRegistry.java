package billing;

import com.obvovik.base.event.NoReceiverJsonEvent;
import com.obvovik.base.net.request.JsonEventRequest;

import java.util.HashSet;
import java.util.Set;

import apiurls.ApiUrls;

/** Sends finished Google Play purchases to the server for verification, each purchase token once. */
public final class EventRegistry {
    public static final EventRegistry instance = new EventRegistry();
    /** Tag of the pay-result and verification requests. */
    public static final Object requestTag = new Object();

    private final Set<String> reportedTokens = new HashSet<>();

    private EventRegistry() {
    }

    /** Forgets the tokens already sent, so a later callback may report them again. */
    public synchronized void reset() {
        reportedTokens.clear();
    }

    public synchronized void reportPurchase(Object tag, String packageName, String productCode, String purchaseToken) {
        if (!reportedTokens.add(purchaseToken)) {
            return;
        }
        JsonEventRequest request = new JsonEventRequest(tag, NoReceiverJsonEvent.class);
        request.getRequestData().setRequestUrl(ApiUrls.GOOGLE_PAY_VERIFY);
        request.getRequestData().addQueryData("packageName", packageName);
        request.getRequestData().addQueryData("productCode", productCode);
        request.getRequestData().addQueryData("purchaseToken", purchaseToken);
        request.enqueue();
    }
}
