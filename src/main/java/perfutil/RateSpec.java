package perfutil;

import java.util.concurrent.TimeUnit;

/**
 * A rate: count events per duration of unit, e.g. 100 per 1 minute.
 */
public final class RateSpec {
    public final long count;
    public final long duration;
    public final TimeUnit unit;

    public RateSpec(long count, long duration, TimeUnit unit) {
        this.count = count;
        this.duration = duration;
        this.unit = unit;
    }

    /** Events allowed per millisecond. */
    public double perMilli() {
        return (double) count / Math.max(1L, unit.toMillis(duration));
    }
}
