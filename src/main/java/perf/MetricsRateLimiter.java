package perf;

import android.content.Context;

import perfutil.RateSpec;

/**
 * A token bucket that lets at most rate.count metrics through per rate period, refilling
 * continuously.
 */
public final class MetricsRateLimiter {
    public final Context context;
    public final RateSpec rate;
    private double tokens;
    private long lastRefillMillis;

    public MetricsRateLimiter(Context context, RateSpec rate) {
        this.context = context;
        this.rate = rate;
        this.tokens = rate.count;
        this.lastRefillMillis = System.currentTimeMillis();
    }

    /** True and takes a token when one is left. */
    public synchronized boolean tryAcquire() {
        long now = System.currentTimeMillis();
        tokens = Math.min(rate.count, tokens + (now - lastRefillMillis) * rate.perMilli());
        lastRefillMillis = now;
        if (tokens >= 1) {
            tokens -= 1;
            return true;
        }
        return false;
    }
}
