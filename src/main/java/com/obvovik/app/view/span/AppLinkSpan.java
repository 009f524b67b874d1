package com.obvovik.app.view.span;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.ColorRes;

import appengine.AppResources;
import appengine.BackendFactory;

/**
 * Base of the link spans put on server-sent HTML: drawn in the given link color without underline;
 * a click hands the link to onLinkClick with the context of the clicked view.
 */
abstract class AppLinkSpan extends URLSpan {
    static final String TAG = "URLSpan";

    /** Color resource of the link text; 0 keeps the text view's own link color. */
    @ColorRes
    final int linkTextColor;

    AppLinkSpan(String url, @ColorRes int linkTextColor) {
        super(url == null ? "" : url);
        this.linkTextColor = linkTextColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        int color = ds.linkColor;
        if (linkTextColor != 0) {
            try {
                color = AppResources.getColor(linkTextColor);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (!TextUtils.isEmpty(getURL())) {
            onLinkClick(widget.getContext(), Uri.parse(getURL()));
        }
    }

    abstract void onLinkClick(Context context, Uri uri);

    /** The first non-empty query parameter among names, or null. */
    static String firstParameter(Uri uri, String... names) {
        if (!uri.isHierarchical()) {
            return null;
        }
        for (String name : names) {
            String value = uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /** The Activity the context belongs to, else the one in front, else null. */
    static Activity activityOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return BackendFactory.getInstance().getFragment();
    }
}
