/*
 * Holds the current user's membership counters, limit flag and chat limit info in one shared
 * instance, which UserData.initAsync merges from cached JSON. The counters start at 0 and
 * chatLimitInfo starts null.
 */
package userdata;

import android.text.TextUtils;

import com.srain.cube.request.JsonData;
import com.obvovik.base.utils.time.CountDown;

public final class UserStatus {
    public static final UserStatus instance = new UserStatus();
    public int vipRemainDays = 0;
    public int svipRemainDays = 0;
    public int superRecommendRemainTickets = 0;
    public int cpCoinRemainNumber = 0;
    public ChatLimitInfo chatLimitInfo;
    public boolean superRecommendLimit;

    public static final class ChatLimitInfo {
        public final JsonData json;
        public final String toast;
        public final CountDown countDown;

        /**
         * Reads toast and the count_down countdown from the JSON and keeps the JSON for toString.
         * Two infos with the same toast and an equal countdown count as equal even when their
         * other JSON fields differ.
         */
        public ChatLimitInfo(JsonData json) {
            this.json = json;
            this.toast = json.optString("toast");
            this.countDown = CountDown.createFromJson(json.optJson("count_down"));
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ChatLimitInfo)) {
                return false;
            } else {
                ChatLimitInfo other = (ChatLimitInfo) obj;
                if (!TextUtils.equals(this.toast, other.toast)) {
                    return false;
                } else {
                    return this.countDown.equals(other.countDown);
                }
            }
        }

        @Override
        public String toString() {
            return this.json.toString();
        }
    }
}
