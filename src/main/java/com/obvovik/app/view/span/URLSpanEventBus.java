package com.obvovik.app.view.span;

import android.content.Context;
import android.net.Uri;

import com.obvovik.app.event.URLSpanEvent;

/**
 * Link ("eventbus://...") whose click posts a URLSpanEvent with the link on the app's event bus,
 * for whichever screen subscribes to act on it. Drawn in the text view's link color.
 */
public class URLSpanEventBus extends AppLinkSpan {
    public URLSpanEventBus(String url) {
        super(url, 0);
    }

    @Override
    void onLinkClick(Context context, Uri uri) {
        new URLSpanEvent(context, getURL()).post();
    }
}
