package com.obvovik.app.view.span;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import appengine.ToastUtil;

/**
 * Link ("toast://...") whose click shows a toast: the text of its "msg", "text" or "content"
 * parameter, else the rest of the link after "toast://", URL-decoded.
 */
public class URLSpanToast extends AppLinkSpan {
    public URLSpanToast(String url, @ColorRes int linkTextColor) {
        super(url, linkTextColor);
    }

    @Override
    void onLinkClick(Context context, Uri uri) {
        String text = firstParameter(uri, "msg", "text", "content");
        if (text == null) {
            text = uri.getSchemeSpecificPart();
            if (text != null && text.startsWith("//")) {
                text = text.substring(2);
            }
        }
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.getInstance().showToast(text);
        }
    }
}
