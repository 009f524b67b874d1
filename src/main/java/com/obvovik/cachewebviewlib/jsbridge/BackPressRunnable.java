/*
 * Carries out a back action for a web view. If a close listener is set, it must return true to
 * allow the action. Then, if the view's context is an Activity, that Activity's onBackPressed
 * runs; any other context does nothing.
 */
package com.obvovik.cachewebviewlib.jsbridge;

import android.app.Activity;
import android.content.Context;

public final class BackPressRunnable
        implements Runnable
{
    public final XYWebView.InternalApi owner;

    public BackPressRunnable(XYWebView.InternalApi owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // A listener returning false vetoes the back action; the listener is looked up twice, once
        // for the null check and once for the call.
        if (XYWebView.getCloseListener(owner.webView) == null
                || XYWebView.getCloseListener(owner.webView).onClose())
        {
            Context context = owner.webView.getContext();
            if (context instanceof Activity)
            {
                ((Activity) context).onBackPressed();
            }
        }
    }
}
