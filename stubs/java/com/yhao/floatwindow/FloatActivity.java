// Stand-in for FloatWindow (com.yhao.floatwindow): FloatActivity, the see-through Activity that asks
// for the "display over other apps" permission and reports the answer. Callers queue their listeners
// in the static list a and put the dispatcher that answers them in b (shrunk names); b is called with
// onSuccess() or onFail() by name (its interface lives in the app), then a and b are cleared so the
// next request opens this Activity again.
package com.yhao.floatwindow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.util.List;

public class FloatActivity extends Activity {
    private static final int REQUEST_OVERLAY = 756;

    /** Listeners waiting for the answer (raw: the app keeps its own listener type in it). */
    @SuppressWarnings("rawtypes")
    public static List a;
    /** The dispatcher told the answer: an object with public onSuccess() and onFail(). */
    public static Object b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)) {
            answer(true);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_OVERLAY);
        } catch (RuntimeException e) {
            answer(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            answer(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this));
        }
    }

    private void answer(boolean granted) {
        Object dispatcher;
        synchronized (FloatActivity.class) {
            dispatcher = b;
            if (dispatcher != null) {
                try {
                    dispatcher.getClass().getMethod(granted ? "onSuccess" : "onFail").invoke(dispatcher);
                } catch (ReflectiveOperationException e) {
                    Log.e("FloatActivity", "cannot report overlay permission to " + dispatcher, e);
                }
            }
            a = null;
            b = null;
        }
        finish();
    }
}
