/*
 * Holds a static map from (event type, publisher account) to the latest publish time seen, reached
 * through the InstanceHolder singleton. OnlineUsersObserver reads and updates this map to drop
 * stale online events.
 */
package app.im.nim;

import java.util.HashMap;

public final class OnlineEventFilter {
    /**
     * Keys are EventKey; values are boxed Long publish times.
     */
    public HashMap lastPublishTimes = new HashMap();

    public static final class InstanceHolder {
        public static OnlineEventFilter instance = new OnlineEventFilter();
    }

    public static final class EventKey {
        public int eventType;
        public String account;

        public EventKey(int i, String str) {
            this.eventType = i;
            this.account = str;
        }

        /**
         * Two keys match when their event types are equal and their accounts are both null or
         * equal strings; together with hashCode, this lets a key rebuilt for each event find the
         * stored entry.
         */
        @Override
        public final boolean equals(Object obj) {
            boolean z = false;
            if (obj != null && (obj instanceof EventKey)) {
                EventKey eventKey = (EventKey) obj;
                if (this.eventType == eventKey.eventType) {
                    String str = this.account;
                    if (str == null) {
                        if (eventKey.account == null) {
                            z = true;
                        }
                        return z;
                    }
                    z = this.account.equals(eventKey.account);
                }
            }
            return z;
        }

        @Override
        public final int hashCode() {
            String str = this.account;
            if (str == null) {
                return this.eventType;
            }
            // Example: account "a" (hash 97) with type 1 gives 97*32+1 = 3105; a null account
            // hashes to the type alone.
            return (this.account.hashCode() * 32) + this.eventType;
        }
    }
}
