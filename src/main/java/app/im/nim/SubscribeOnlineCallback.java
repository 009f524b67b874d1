/*
 * Logs the result code of an online-event subscription along with the subscribed accounts joined
 * by commas; the result object and throwable are ignored.
 */
package app.im.nim;

import android.text.TextUtils;
import camera.Logger2;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import java.util.List;

public final class SubscribeOnlineCallback extends RequestCallbackWrapper {
    public final List accounts;

    public SubscribeOnlineCallback(List list) {
        this.accounts = list;
    }

    @Override
    public final void onResult(int i, Object obj, Throwable th) {
        Logger2.infof("NimProxy", "subscribeUserOnlineEvent() code=%s, list=%s", Integer.valueOf(i), TextUtils.join(",", this.accounts));
    }
}
