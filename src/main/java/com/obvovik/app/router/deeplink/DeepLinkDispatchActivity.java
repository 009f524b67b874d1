/*
 * Handles an incoming link intent without ever showing a screen. It marks itself finished, hands
 * the intent to DynamicLinkReader with success and failure listeners scoped to this activity, and
 * then routes the intent's data URI. The URI goes to RouteManager at once when AppEngine reports
 * init done; otherwise a TranslateResultTask carrying it waits for init.
 */
package com.obvovik.app.router.deeplink;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.dispatch3.AppCallbackDispatcher;

import appengine.AppEngine;

import links.DynamicLinkReader;

import logging.Log;

import photo.PhotoItemParser;

import route.RouteManager;

import task.TranslateResultTask;

public class DeepLinkDispatchActivity extends Activity {
    /** Read only to load this class. */
    public static int classInit;


    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules the close, so the rest of onCreate still runs, including the
        // routing below.
        finish();
        FirebaseAnalytics.getInstance(this);
        DynamicLinkReader.getInstance().readLink(getIntent())
                .addOnSuccessListener(this, AppCallbackDispatcher.SELECTOR_23)
                .addOnFailureListener(this, PhotoItemParser.FAILURE_LISTENER);

        Uri uri = getIntent().getData();
        // A missing data URI is logged and ends here, after the dynamic-link read has already
        // started.
        if (uri == null) {
            Log.error("DeepLinkDispatchActivity", "uri == null");
            return;
        }
        if (AppEngine.getInstance().isInitDone()) {
            RouteManager.INSTANCE.open(this, uri);
        } else {
            // The application context is passed because this activity is already finishing when
            // the deferred task runs.
            AppEngine.getInstance().runAfterInitDone(new TranslateResultTask(getApplicationContext(), uri, 29));
        }
    }
}
