// Stand-in for GSYVideoPlayer: OrientationUtils, turns an Activity with the device while a player is
// in full screen and puts it back to portrait afterwards.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public class OrientationUtils {
    private final Activity activity;
    private OrientationEventListener listener;

    public OrientationUtils(Activity activity) {
        this.activity = activity;
        this.listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                int wanted;
                if (degrees > 60 && degrees < 120) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (degrees > 240 && degrees < 300) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                } else if (degrees < 30 || degrees > 330) {
                    wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else {
                    return;
                }
                if (OrientationUtils.this.activity.getRequestedOrientation() != wanted) {
                    OrientationUtils.this.activity.setRequestedOrientation(wanted);
                }
            }
        };
    }

    /** Turns following the device's rotation on or off. */
    public void setEnable(boolean enable) {
        if (listener == null) {
            return;
        }
        if (enable) {
            listener.enable();
        } else {
            listener.disable();
        }
    }

    /** Puts the Activity back to portrait. */
    public void backToProtVideo() {
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /** Stops and drops the rotation listener for good. */
    public void releaseListener() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
    }
}
