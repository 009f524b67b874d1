package com.obvovik.app.view.span;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.ColorRes;

/**
 * Link of any other scheme: http(s) pages open in the app's web page, other links (tel:, mailto:,
 * market: ...) in whatever app handles them.
 */
public class URLSpanDefault extends AppLinkSpan {
    public URLSpanDefault(String url, @ColorRes int linkTextColor) {
        super(url, linkTextColor);
    }

    @Override
    void onLinkClick(Context context, Uri uri) {
        URLSpanApp.open(context, getURL());
    }
}
