package com.obvovik.app.view.span;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.ColorRes;

import camera.Logger2;

/**
 * Link ("alert://...") whose click shows an alert: the "title" and "content" (or "msg") parameters
 * as its title and HTML message. With a "url" parameter the confirm button (labelled by
 * "confirm", else OK) opens that link and a cancel button (labelled by "cancel", else Cancel)
 * closes it; without one a single OK button closes it.
 */
public class URLAlertDialogApp extends AppLinkSpan {
    public URLAlertDialogApp(String url, @ColorRes int linkTextColor) {
        super(url, linkTextColor);
    }

    @Override
    void onLinkClick(Context context, Uri uri) {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            Logger2.warnf(TAG, "no screen to show %s", uri);
            return;
        }
        String title = firstParameter(uri, "title");
        String content = firstParameter(uri, "content", "msg");
        String target = firstParameter(uri, "url");
        String confirm = firstParameter(uri, "confirm");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        if (content != null) {
            builder.setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(content));
        }
        if (TextUtils.isEmpty(target)) {
            builder.setPositiveButton(confirm != null ? confirm : activity.getString(android.R.string.ok), null);
        } else {
            String cancel = firstParameter(uri, "cancel");
            builder.setPositiveButton(confirm != null ? confirm : activity.getString(android.R.string.ok),
                    (dialog, which) -> URLSpanApp.open(activity, target));
            builder.setNegativeButton(cancel != null ? cancel : activity.getString(android.R.string.cancel), null);
        }
        builder.show();
    }
}
