package chatmessage;

import com.srain.cube.request.JsonData;

/**
 * The reward attached to a received message: amount, text shown under the bubble, the time it
 * expires and whether it was already received.
 */
public final class RewardInfo {
    private final double amount;
    private final String text;
    private final long expireTime;
    private final boolean received;

    public RewardInfo(JsonData json) {
        this.amount = json.optDouble("reward");
        this.text = json.optString("desc");
        this.expireTime = json.optLong("expiredTime");
        this.received = json.optBoolean("hasReceived");
    }

    public double getAmount() {
        return amount;
    }

    public String getText() {
        return text;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /** Same as getExpireTime. */
    public long getTimestamp() {
        return expireTime;
    }

    public boolean getClaimed() {
        return received;
    }

    /** Same as getClaimed. */
    public boolean getCompleted() {
        return received;
    }
}
