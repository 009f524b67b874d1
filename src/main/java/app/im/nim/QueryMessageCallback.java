/*
 * Reports the result of a query by message uuid. It logs the code, all returned messages joined by
 * spaces and any throwable. The callback then gets a found flag, the first message and the
 * exception from NimProxy.buildException.
 */
package app.im.nim;

import app.collection.CollectionUtils;
import camera.Logger2;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obvovik.im.client.proxy.nim.NimProxy;
import im.bridge.NimMessageBridge;
import im.core.ResultCallback;

import java.util.List;

public final class QueryMessageCallback extends RequestCallbackWrapper {
    public final String uuid;
    public final ResultCallback<IMMessage> callback;

    public QueryMessageCallback(String str, ResultCallback<IMMessage> queryResultCallback) {
        this.uuid = str;
        this.callback = queryResultCallback;
    }

    @Override
    public final void onResult(int i, Object obj, Throwable th) {
        List list = (List) obj;
        Object[] objArr = new Object[5];
        objArr[0] = "NimProxy";
        objArr[1] = this.uuid;
        objArr[2] = Integer.valueOf(i);
        String joined;
        // An empty list logs as an empty string; otherwise each message string is followed by a
        // space, and the trailing space is trimmed.
        if (CollectionUtils.isEmpty(list)) {
            joined = "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (IMMessage message : (List<IMMessage>) list) {
                builder.append(NimMessageBridge.messageToString(message));
                builder.append(" ");
            }
            joined = builder.toString().trim();
        }
        objArr[3] = joined;
        objArr[4] = th;
        Logger2.debugf("==>lib-im", "%s queryMessageListByUuid %s %s %s %s", objArr);
        // The found flag depends only on the list being non-empty, not on the code: code 200 with
        // no messages gives false and null, and a list of several messages gives only its first.
        this.callback.onResult(!CollectionUtils.isEmpty(list), (IMMessage) (CollectionUtils.isEmpty(list) ? null : list.get(0)), NimProxy.buildException(i, th));
    }
}
