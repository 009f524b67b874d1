package com.obvovik.app.view.span;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import com.obvovik.app.router.Router;

import camera.Logger2;

/**
 * Link ("msg://...") to a chat: a click opens the chat with the user named by the "uid" parameter
 * (else the link's host), in the conversation of its "chat_id" or "chatId" parameter if given.
 */
public class URLSpanMsg extends AppLinkSpan {
    public URLSpanMsg(String url, @ColorRes int linkTextColor) {
        super(url, linkTextColor);
    }

    @Override
    void onLinkClick(Context context, Uri uri) {
        String uid = firstParameter(uri, "uid");
        if (uid == null) {
            uid = uri.getHost();
        }
        if (TextUtils.isEmpty(uid)) {
            Logger2.warnf(TAG, "no user in %s", uri);
            return;
        }
        String from = firstParameter(uri, "from");
        Router.Companion.getInstance().openChat(uid, firstParameter(uri, "chat_id", "chatId"),
                from != null ? from : "link");
    }
}
