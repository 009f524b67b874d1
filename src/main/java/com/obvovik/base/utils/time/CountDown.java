package com.obvovik.base.utils.time;

import android.os.SystemClock;
import android.text.TextUtils;

import com.srain.cube.request.JsonData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * A countdown sent by the server: "duration" (seconds left when it was sent) and/or "endTime" (an epoch
 * timestamp in ms or s, or "yyyy-MM-dd HH:mm:ss"). The "ByServers" checks count the server's duration down
 * on the monotonic clock, so a wrong device clock does not change them; the others compare endTime with the
 * device clock.
 */
public final class CountDown {
    /** Seconds left when the countdown was received (or created). */
    public final long duration;
    public final Date endTime;
    private final boolean valid;
    /** The values as sent (0 when absent); equality is on these. */
    private final long sentDuration;
    private final long sentEnd;
    /** SystemClock.elapsedRealtime() at which the server's duration runs out. */
    private final long endElapsed;

    private CountDown(long duration, long endMillis, boolean valid) {
        this.sentDuration = duration;
        this.sentEnd = endMillis;
        long now = System.currentTimeMillis();
        if (endMillis <= 0) {
            endMillis = now + duration * 1000;
        }
        long remaining = duration > 0 ? duration * 1000 : endMillis - now;
        this.duration = duration > 0 ? duration : Math.max(0, remaining / 1000);
        this.endTime = new Date(endMillis);
        this.valid = valid;
        this.endElapsed = SystemClock.elapsedRealtime() + remaining;
    }

    public static CountDown createFromJson(JsonData json) {
        long duration = Math.max(0, json.optLong("duration"));
        long endMillis = parseTime(json.optString("endTime"));
        return new CountDown(duration, endMillis, duration > 0 || endMillis > 0);
    }

    /** A countdown of the given seconds starting now. */
    public static CountDown fromNow(long seconds) {
        return new CountDown(Math.max(0, seconds), 0, seconds > 0);
    }

    private static long parseTime(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            long value = Long.parseLong(text.trim());
            // below 10^12 the value is taken as seconds
            return value < 1_000_000_000_000L ? value * 1000 : value;
        } catch (NumberFormatException e) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text.trim());
                return date == null ? 0 : date.getTime();
            } catch (ParseException ignored) {
                return 0;
            }
        }
    }

    /** Whether the server sent a countdown at all. */
    public boolean isValid() {
        return valid;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= endTime.getTime();
    }

    private long getRemainingMillisByServers() {
        return Math.max(0, endElapsed - SystemClock.elapsedRealtime());
    }

    public boolean isExpiredByServers() {
        return getRemainingMillisByServers() <= 0;
    }

    /** The time left as HH:mm:ss, e.g. 3725 s gives "01:02:05". */
    public String getDigitalCountDownTextByServers() {
        long seconds = (getRemainingMillisByServers() + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountDown)) {
            return false;
        }
        CountDown other = (CountDown) obj;
        return sentDuration == other.sentDuration && sentEnd == other.sentEnd && valid == other.valid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(sentDuration, sentEnd, valid);
    }
}
