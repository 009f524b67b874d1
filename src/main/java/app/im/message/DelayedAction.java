/*
 * Runnable that defers one of two actions on a pair of strings. Kind 0 posts a CallbackTask2 built
 * with 19 for a chat id and client message id to CacheManager. Any other kind reports a call
 * hang-up for a peer id and hang-up type to the CallManager instance.
 */
package app.im.message;

import app.call.CallManager;
import dbtask.CacheManager;
import app.task.CallbackTask2;
import util.ComparisonUtils;

public final class DelayedAction implements Runnable {

    public final String param1;
    public final String param2;
    public final int kind;

    public DelayedAction(String param1, String param2, int kind) {
        this.kind = kind;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                String chatId = this.param1;
                String clientMsgId = param2;
                CacheManager.post(new CallbackTask2(chatId, clientMsgId, 19));
                break;
            default:
                String fuid = this.param1;
                String hangUpType = param2;
                // Both strings are checked under the names $fuid and $hangUpType before the call
                // manager is reached.
                ComparisonUtils.checkNotNull(fuid, "$fuid");
                ComparisonUtils.checkNotNull(hangUpType, "$hangUpType");
                CallManager.Companion companion = CallManager.Companion;
                CallManager.instance.onCallDisconnected2(fuid, hangUpType);
        }
    }
}
