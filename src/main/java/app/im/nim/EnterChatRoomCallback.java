/*
 * Turns the SDK's enter-chat-room outcome into CallCallback calls. Success reports the room id
 * given at construction, a failure code becomes an IllegalStateException carrying that code, and
 * an exception is passed on unchanged.
 */
package app.im.nim;

import callback.CallCallback;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public final class EnterChatRoomCallback implements RequestCallback {

    public final CallCallback callback;

    public final String roomId;

    public EnterChatRoomCallback(CallCallback callCallback, String str) {
        this.callback = callCallback;
        this.roomId = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result data is cast but never read; only the stored roomId reaches the callback.
        EnterChatRoomResultData enterChatRoomResultData = (EnterChatRoomResultData) obj;
        this.callback.onSuccess(this.roomId);
    }

    @Override
    public final void onFailed(int i) {
        this.callback.onError(new IllegalStateException("NimClient.enter chat room failure, code: " + i));
    }

    @Override
    public final void onException(Throwable th) {
        this.callback.onError(th);
    }
}
