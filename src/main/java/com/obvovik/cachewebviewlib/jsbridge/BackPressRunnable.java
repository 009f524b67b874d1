package com.obvovik.cachewebviewlib.jsbridge;

import android.app.Activity;
import android.content.Context;

public final class BackPressRunnable
        implements Runnable
{
    public final XYWebView$1 owner;

    public BackPressRunnable(XYWebView$1 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        // Goes back when no close listener is set, or when onClose returns true. A false return
        // keeps the page open.
        if (XYWebView.getCloseListener(owner.this$0) == null
                || XYWebView.getCloseListener(owner.this$0).onClose())
        {
            Context context = owner.this$0.getContext();
            // Outside an Activity context nothing happens.
            if (context instanceof Activity)
            {
                ((Activity) context).onBackPressed();
            }
        }
    }
}
