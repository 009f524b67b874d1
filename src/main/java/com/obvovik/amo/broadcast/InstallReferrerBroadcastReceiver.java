/*
 * Handles the install-referrer broadcast by tracking an install_referrer event with the receive
 * time, then getting the referrer by one of two routes chosen by the Play Store version code.
 * Below the threshold, including when the lookup fails, the referrer comes from the intent extras,
 * is saved and tracked by uploadInstallReferrer, and the intent is passed on to
 * CampaignTrackingReceiver. Otherwise an InstallReferrerClient connection is started, and its
 * listener gets this receiver, the client, the context and the intent.
 */
package com.obvovik.amo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.BaseBundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.analytics.CampaignTrackingReceiver;
import com.tencent.mmkv.MMKV;

import app.utils.EventBundle;

import camera.Logger2;

import app.util3.AppUtils;

import analytics.AnalyticsTracker;

import referrer.ReferrerConnectionListener;

public class InstallReferrerBroadcastReceiver extends BroadcastReceiver {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Saves the referrer in the default MMKV store under key_install_referrer and commits, then
     * tracks an install_referrer event that carries it.
     */
    public final void uploadInstallReferrer(String referrer) {
        MMKV mmkv = MMKV.defaultMMKV();
        mmkv.putString("key_install_referrer", referrer);
        mmkv.commit();
        //上报服务器
        EventBundle analyticsEvent = AppUtils.createBundle("install_referrer");
        AppUtils.withString(analyticsEvent, "referrer", referrer);
        AnalyticsTracker.getTracker().track(analyticsEvent.name, analyticsEvent.bundle);
        Logger2.debug("GoogleInstallReferrer", "uploadInstallReferrerToServer: " + referrer);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Tracked on every broadcast before any referrer is read, so it holds only the receive
        // time.
        EventBundle analyticsEvent = AppUtils.createBundle("install_referrer");
        AppUtils.putLong(analyticsEvent, "time", System.currentTimeMillis());
        AnalyticsTracker.getTracker().track(analyticsEvent.name, analyticsEvent.bundle);
        int playServiceVersionCode;
        //获取Google Play商店的版本号，失败时为-1
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo("com.android.vending", 0);
            playServiceVersionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // -1 is under the threshold, so a missing or unreadable Play Store package falls back
            // to the extras path.
            playServiceVersionCode = -1;
        }
        //如果版本号较低不使用InstallReferral API
        if (playServiceVersionCode < 80837300) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                Logger2.debug("GoogleInstallReferrer",
                        "parseInstallReferrerBelowVersion8373: " + extras);
                String referrer = extras.getString("referrer");
                uploadInstallReferrer(referrer);
            }
            // Runs whether or not extras were present.
            new CampaignTrackingReceiver().onReceive(context, intent);
        } else {
            //使用InstallReferral API获取参数
            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            // The result comes back later through the listener; onReceive returns as soon as the
            // connection is started.
            referrerClient.startConnection(
                    new ReferrerConnectionListener(this, referrerClient, context, intent));
        }
    }
}
