package kl;

import com.tencent.mmkv.MMKV;

/**
 * Orders paid outside the app (in the browser): each order id is kept with the scene the payment
 * started from, until the order's completion removes it.
 */
public final class ExternalPaymentOrderCacheManager {
    public static final OrderCache orderCache = new OrderCache();

    private ExternalPaymentOrderCacheManager() {
    }

    /** The order id to source scene store. */
    public static final class OrderCache {
        private MMKV kv;

        /** Opened on first use, since the store needs MMKV to be initialized. */
        public synchronized MMKV getKv() {
            if (kv == null) {
                kv = MMKV.mmkvWithID("external_payment_order_cache");
            }
            return kv;
        }
    }
}
